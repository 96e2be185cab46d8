/*
 * Drags the view it is set on by following the finger's raw screen position. Each move offsets the
 * view directly and adds to a running total. On up or cancel that total is written into the
 * FrameLayout margins, so the next layout keeps the new place. It consumes every event and calls
 * performClick on up.
 */
package app.ui.mark

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

internal class DragTouchListener : View.OnTouchListener {
    private var totalDx: Int = 0
    private var totalDy = 0
    private var lastRawX = 0f
    private var lastRawY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                totalDx = 0
                totalDy = 0
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Skipped when nothing moved, so a plain tap leaves the layout params untouched.
                if (totalDx != 0 || totalDy != 0) {
                    val lp = v.layoutParams as FrameLayout.LayoutParams
                    lp.leftMargin += totalDx
                    lp.topMargin += totalDy
                    v.layoutParams = lp
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - lastRawX).toInt()
                val dy = (event.rawY - lastRawY).toInt()
                if (dx != 0 || dy != 0) {

                    totalDx += dx
                    totalDy += dy
                    ViewCompat.offsetLeftAndRight(v, dx)
                    ViewCompat.offsetTopAndBottom(v, dy)

                }
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        }

        lastRawX = event.rawX
        lastRawY = event.rawY
        return true
    }
}
