/*
 * Top-level Kotlin functions. Most forward to the static AppHelpers methods, so Java and Kotlin
 * callers share one implementation. The selected-line lookup and the two type helpers are written
 * here in Kotlin. The selected-line lookup takes the first LineMarkView child, in child order,
 * whose body is touched, and gives null when there is none.
 */
package common.util.ext

import android.app.Activity
import android.util.DisplayMetrics
import androidx.core.view.children
import app.ble.RenameCallback
import app.ui.mark.LineMarkView
import com.bralatro.pf5.camera.view.MarkViewDragLayout
import com.google.gson.reflect.TypeToken
import com.polidea.rxandroidble2.RxBleDevice
import app.util.AppHelpers
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

// Extension forms of AppHelpers' helpers, as the Kotlin code calls them, and helpers of the Kotlin code itself.

fun dp2px(dp: Int, dm: DisplayMetrics): Int = AppHelpers.dp2px(dp, dm)

/**
 * Only the CONNECTED state counts, as in AppHelpers.isConnected.
 */
fun RxBleDevice.isConnected(): Boolean = AppHelpers.isConnected(this)

fun Activity.showEditDialog(title: String, hint: String, callback: RenameCallback) = AppHelpers.showEditDialog(this, title, hint, callback)

/** The line whose end circle the finger is stretching, if any. */
fun MarkViewDragLayout.getDraggingLineMark(): LineMarkView? = AppHelpers.getDraggingLineMark(this)

/** The line whose body the finger went down on, if any. */
fun MarkViewDragLayout.getSelectedLineMark(): LineMarkView? =
    children.firstOrNull { it is LineMarkView && it.touching } as LineMarkView?

/** True when every type argument is a wildcard (`Foo<*>`). */
fun ParameterizedType.isWildcard(): Boolean = actualTypeArguments.all { it is WildcardType }

/** The type with each wildcard argument replaced by its upper bound. */
fun Type.removeTypeWildcards(): Type {
    // Types that are not parameterized are returned as they are, including a bare class or a
    // wildcard's bound such as Object.
    if (this !is ParameterizedType) return this
    // The recursion cleans nested arguments too: List<? extends Set<?>> becomes List<Set<Object>>.
    val arguments = actualTypeArguments.map {
        (if (it is WildcardType) it.upperBounds[0] else it).removeTypeWildcards()
    }
    // The spread passes the list as the varargs of TypeToken.getParameterized.
    return TypeToken.getParameterized(rawType, *arguments.toTypedArray()).type
}
