/*
 * A line mark whose pivot is the centre of its left end circle. The view's width is the line
 * length plus one circle, and its rotation points the line away from that pivot. stretchTo turns
 * and lengthens the line toward a point, while setupPinPoint moves the pivot to the far end and
 * turns the view by 180 degrees so that the drawn segment stays put. The touch listeners record
 * which part was pressed, hitTest answers from that record, and the clamp overrides bound drags
 * using the line's x and y extent.
 */
package app.ui.mark

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bralatro.HMAI.R
import com.bralatro.pf5.camera.view.MarkViewDragLayout
import kotlinx.android.synthetic.main.layout_image_mark_line.view.*
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LineMarkView(context: Context, color: Int) : DragMarkView(context) {

    /**
     * Set by the body's listener on ACTION_DOWN and cleared only by resetTouching.
     */
    var touching = false
        private set
    var circleTouching = false
        private set
    private var arrowSize = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_mark_line, this, true)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setColor(color)
    }

    private lateinit var pinPointObject: View

    var text: String? = null
        private set

    fun setText(text: String) {
        this.text = text
        tv.text = text
        // Empty text hides tv. setText takes no null, so text stays null only until its first
        // call.
        tv.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDragReleased() {
        // Alpha hides the end circles, but they stay laid out and still receive touches.
        leftCircleIv.alpha = 0f
        rightCircleIv.alpha = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun addToLayout(dragLayout: MarkViewDragLayout, centerX: Int, centerY: Int) {
        this.dragLayout = dragLayout

        arrowSize = resources.getDimensionPixelSize(R.dimen.image_mark_line_arrow_wh)

        measure(
            View.MeasureSpec.makeMeasureSpec(dragLayout.width, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(dragLayout.height, View.MeasureSpec.UNSPECIFIED)
        )

        val viewW = measuredWidth

        val viewH = measuredHeight

        // The circle's width sets the pivot: pivotX is half of it, which is the centre of the left
        // circle.
        val circleSize = leftCircleIv.measuredWidth

        val lp = FrameLayout.LayoutParams(viewW, viewH)
        // Puts the centre of the left circle, not the view's centre, on (centerX, centerY).
        lp.leftMargin = (centerX - circleSize / 2f).toInt()
        lp.topMargin = (centerY - viewH / 2f).toInt()
        layoutParams = lp
        pivotX = circleSize / 2f
        pivotY = viewH / 2f

        // Starts as true, so a circle touch is reported until resetTouching runs.
        circleTouching = true

        setOnTouchListener(TouchListener(TouchListener.LINE, this))
        leftCircleIv.setOnTouchListener(TouchListener(TouchListener.LEFT, this))
        rightCircleIv.setOnTouchListener(TouchListener(TouchListener.RIGHT, this))

        pinPointObject = leftCircleIv

        dragLayout.addView(this)
    }

    private fun setupPinPoint(
        view: View
    ) {
        // Only the current pinPointObject, which starts as leftCircleIv, gets past this check; any
        // other view returns with no change.
        if (view != pinPointObject) {
            return
        }
        pinPointObject = view

        val lp = layoutParams as FrameLayout.LayoutParams
        val centerX = lp.leftMargin + pivotX
        val centerY = lp.topMargin + pivotY

        // Distance between the two circle centres, since stretchTo sets width to that length plus
        // pivotX * 2.
        val pointerRadius = lp.width - pivotX * 2


        // 当前圆心位置
        val centerVector = PointF(
            (cos(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat(),
            (sin(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat()
        )
        // The far end in parent coordinates: with the pivot at (100, 100), rotation 90 and length
        // 50, it is (100, 150).
        val centerPoint = PointF(
            centerX + centerVector.x,
            centerY + centerVector.y
        )

        // 重新计算leftMargin和topMargin
        lp.leftMargin = (centerPoint.x - pivotX).toInt()
        lp.topMargin = (centerPoint.y - pivotY).toInt()

        layoutParams = lp

        // 旋转180度，让圆心位置不发生变化
        rotation = if (rotation > 180) rotation - 180f else rotation + 180f

        // Together with the 180-degree turn above (30 becomes 210, 200 becomes 20), the line
        // covers the same segment from its other end. Flipping tv as well keeps the text's
        // orientation on screen.
        tv.rotation = if (tv.rotation != 0f) 0f else 180f

    }

    fun stretchTo(targetX: Float, targetY: Float) {
        val lp = layoutParams as FrameLayout.LayoutParams

        val centerX = lp.leftMargin + pivotX
        val centerY = lp.topMargin + pivotY
        val dx = centerX.toDouble() - targetX.toDouble()
        val dy = centerY.toDouble() - targetY.toDouble()
        val radius = sqrt(dy * dy + dx * dx)

        // 角度
        val angle = Math.toDegrees(
            atan2(targetY.toDouble() - centerY.toDouble(), targetX.toDouble() - centerX.toDouble())
        )

        // atan2 gives -180 to 180; adding 360 and taking the remainder maps this to 0 to 360, so
        // -90 becomes 270.
        val displayAngle = (angle + 360) % 360f

        // 调节长度

        lp.width = (radius + pivotX * 2).toInt()
        // With the pivot at (100, 100), pivotX 20 and a target of (0, 100): radius 100, angle 180
        // and width 140, and tv is turned to 180 below.
        rotation = displayAngle.toFloat()

        layoutParams = lp
        // Text is flipped for angles strictly between 90 and 270 and unflipped below 90 or above
        // 270. At exactly 90 or 270 it keeps its current state.
        if (rotation > 90 && rotation < 270) {
            if (tv.rotation == 0f) {
                tv.rotation = 180f
            }
        } else if (rotation < 90 || rotation > 270) {
            if (tv.rotation == 180f) {
                tv.rotation = 0f
            }
        }
    }

    /**
     * The bounds come from paddingLeft, the parent width and pivotX, so the value clamped is a
     * horizontal margin.
     */
    override fun clampVertical(parent: MarkViewDragLayout, top: Int, dy: Int): Int {
        val lp = layoutParams as FrameLayout.LayoutParams
        val pointerRadius = lp.width - pivotX * 2

        val centerVector = PointF(
            (cos(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat(),
            (sin(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat()
        )
        // A positive x extent lowers the minimum by x, a non-positive one raises the maximum by
        // -x, and both sides are inset by arrowSize / 2. With paddingLeft 0, pivotX 20, arrowSize
        // 10, parent width 500 and x 100, the range is -115 to 475.
        val topOffset = (if (centerVector.x > 0) (parent.paddingLeft - centerVector.x)
        else parent.paddingLeft.toFloat()) -
                pivotX + arrowSize / 2f

        val topMin = topOffset.toInt()

        val bottomOffset = if (centerVector.x > 0) (parent.width.toFloat() - pivotX - arrowSize / 2f)
        else (parent.width.toFloat() - centerVector.x - pivotX - arrowSize / 2f)

        val bottomMax = bottomOffset.toInt()

        return Math.min(Math.max(top, topMin), bottomMax)
    }

    override fun clampHorizontal(parent: MarkViewDragLayout, top: Int, dy: Int): Int {
        val lp = layoutParams as FrameLayout.LayoutParams
        val pointerRadius = lp.width - pivotX * 2

        val centerVector = PointF(
            (cos(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat(),
            (sin(Math.toRadians(rotation.toDouble())) * pointerRadius).toFloat()
        )
        // Same scheme on the y extent, with lp.height / 2 in place of pivotX, so the value clamped
        // is a top margin.
        val topOffset =
            (if (centerVector.y > 0) (parent.paddingTop - centerVector.y) else parent.paddingTop.toFloat()) -
                    lp.height / 2f + arrowSize / 2f

        val topMin = topOffset.toInt()

        val bottomOffset = if (centerVector.y > 0) (parent.height.toFloat() - lp.height / 2f - arrowSize / 2f) else
            (parent.height.toFloat() - centerVector.y - lp.height / 2f - arrowSize / 2f)
        val bottomMax = bottomOffset.toInt()

        return Math.min(Math.max(top, topMin), bottomMax)
    }

    /**
     * Ignores the point and answers only from touching.
     */
    override fun hitTest(x: Int, y: Int): Boolean {
        return touching
    }

    /**
     * One class serves the body and both circles; kind decides which flag an ACTION_DOWN sets.
     */
    class TouchListener(private val kind: Int, private val owner: LineMarkView) : View.OnTouchListener {

        companion object {
            const val LINE = 0x0
            const val LEFT = 0x1
            const val RIGHT = 0x2
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (kind) {
                LINE -> {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            owner.touching = true
                        }
                    }
                }
                LEFT -> {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            owner.circleTouching = true
                            owner.setupPinPoint(v)
                        }
                    }
                }
                RIGHT -> {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            owner.circleTouching = true
                            owner.setupPinPoint(v)
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the touched view's own onTouchEvent
            // still runs.
            return false
        }

    }

    override fun onDragCaptured()  {
        leftCircleIv.alpha = 1f
        rightCircleIv.alpha = 1f
    }

    fun setLineGeometry(
        leftMargin: Int,
        topMargin: Int,
        width: Int,
        rotation: Float
    ) {
        // Clears both touch flags first, so a restored line does not act as if it were still
        // pressed.
        resetTouching()
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = leftMargin
        lp.topMargin = topMargin
        lp.width = width

        layoutParams = lp
        this.rotation = rotation

        if (rotation > 90 && rotation < 270) {
            if (tv.rotation == 0f) {
                tv.rotation = 180f
            }
        } else if (rotation < 90 || rotation > 270) {
            if (tv.rotation == 180f) {
                tv.rotation = 0f
            }
        }
    }

    fun resetTouching() {
        touching = false
        circleTouching = false
    }

    override fun setColor(color: Int) {
        super.setColor(color)

        // Requires the inflated root to be child 0 and a ViewGroup; otherwise the cast throws.
        val layView = getChildAt(0) as ViewGroup

        for (i in 0 until layView.childCount) {
            val child = layView.getChildAt(i)

            // tvPanel keeps its own background, but the nested loop still tints the direct
            // children of every ViewGroup child, tvPanel's included. Deeper levels are not
            // visited.
            if (child != tvPanel) {
                child.backgroundTintList = ColorStateList.valueOf(color)
            }
            if (child is ViewGroup) {
                for (j in 0 until child.childCount) {
                    val child = child.getChildAt(j)
                    child.backgroundTintList = ColorStateList.valueOf(color)
                }
            }
        }
    }
}
