// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_image_mark
// (kotlinx.android.synthetic.main.activity_image_mark.*): each view found by its id.
package kotlinx.android.synthetic.main.activity_image_mark

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralatro.HMAI.R
import com.bralatro.pf5.ble.view.BleDataView

/**
 * Each accessor calls findViewById anew and throws when the id is absent; the plugin caches views
 * per Activity and gives null.
 */
val Activity.toolbar: View get() = findViewById<View>(R.id.toolbar)!!
val Activity.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)!!
val Activity.backIv: ImageView get() = findViewById<ImageView>(R.id.backIv)!!
val Activity.leftIv: ImageView get() = findViewById<ImageView>(R.id.leftIv)!!
val Activity.rightIv: ImageView get() = findViewById<ImageView>(R.id.rightIv)!!
val Activity.rightIv2: ImageView get() = findViewById<ImageView>(R.id.rightIv2)!!
val Activity.marketLayout: FrameLayout get() = findViewById<FrameLayout>(R.id.marketLayout)!!
val Activity.bleDataBtnPanel: LinearLayout get() = findViewById<LinearLayout>(R.id.bleDataBtnPanel)!!
val Activity.bleDataView: BleDataView get() = findViewById<BleDataView>(R.id.bleDataView)!!
