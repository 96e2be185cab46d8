/*
 * A cross-shaped mark for a MarkViewDragLayout, with an optional caption, a delete button and a
 * tint. addToLayout measures the view twice, once with and once without the space of deleteIv,
 * then centres it on a point through FrameLayout margins and adds it to the layout. The drag
 * callbacks then switch between those two heights. Colour reaches the children of crossPanel
 * through setColor, and the click callbacks are attached to crossPanel.
 */
package app.ui.mark

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bralatro.HMAI.R
import com.bralatro.pf5.camera.view.MarkViewDragLayout
import kotlinx.android.synthetic.main.layout_image_mark_cross.view.*

class CrossMarkView(context: Context, color: Int, text: String?) : DragMarkView(context) {

    private var expandedHeight = 0
    private var collapsedHeight = 0
    // The null initializer bypasses the setter, so tv is not touched before the layout is
    // inflated. Any non-null text, even an empty one, shows tv, and null hides it.
    var text: String? = null
        set(value) {
            field = value
            if (value != null) {
                tv.visibility = View.VISIBLE
                tv.text = value
            } else {
                tv.visibility = View.GONE
            }
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_image_mark_cross, this, true)

        setColor(color)

        this.text = text
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun addToLayout(dragLayout: MarkViewDragLayout, cx: Int, cy: Int) {
        this.dragLayout = dragLayout

        // INVISIBLE still takes space, so this first measure gives the expanded height.
        // UNSPECIFIED lets the content choose its own size.
        deleteIv.visibility = View.INVISIBLE

        measure(
            View.MeasureSpec.makeMeasureSpec(dragLayout.width, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(dragLayout.height, View.MeasureSpec.UNSPECIFIED)
        )

        expandedHeight = measuredHeight

        deleteIv.visibility = View.GONE

        measure(
            View.MeasureSpec.makeMeasureSpec(dragLayout.width, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(dragLayout.height, View.MeasureSpec.UNSPECIFIED)
        )

        val viewW = measuredWidth
        collapsedHeight = measuredHeight
        val viewH = collapsedHeight

        val lp = FrameLayout.LayoutParams(viewW, viewH)
        // Centres the view on (cx, cy): cx 300 with viewW 60 gives leftMargin 270.
        lp.leftMargin = (cx - viewW / 2f).toInt()
        lp.topMargin = (cy - viewH / 2f).toInt()
        layoutParams = lp

        // 设置删除点击事件
        deleteIv.setOnClickListener {
            detach()
        }

        dragLayout.addView(this)
    }

    override fun onDragReleased() {
        val lp = layoutParams
        // topMargin is left unchanged, so only the part below the top edge grows or shrinks.
        lp.height = collapsedHeight
        layoutParams = lp
        deleteIv.visibility = View.GONE
    }

    override fun onDragCaptured() {
        val lp = layoutParams
        lp.height = expandedHeight
        layoutParams = lp
        deleteIv.visibility = View.VISIBLE
    }

    /**
     * 获得绘制时的x坐标
     */
    fun getDrawDownX() : Float {
        val lp = layoutParams as FrameLayout.LayoutParams
        return lp.leftMargin + width / 2f
    }

    /**
     * 获取绘制时的y坐标
     */
    fun getDrawDownY() : Float {
        val lp = layoutParams as FrameLayout.LayoutParams
        // Uses collapsedHeight, so even while expanded this is the centre of the resting box:
        // topMargin 170 with collapsedHeight 60 gives 200.
        return lp.topMargin + collapsedHeight / 2f
    }

    override fun clampHorizontal(parent: MarkViewDragLayout, top: Int, dy: Int): Int {
        // Keeps the view's vertical centre between paddingTop and the parent's bottom edge: height
        // 60, paddingTop 0 and parent height 800 allow -30 to 770.
        val topMin = (parent.paddingTop - height / 2f).toInt()
        val topMax = (parent.height - height / 2f).toInt()

        return Math.min(Math.max(top, topMin), topMax)
    }

    override fun clampVertical(parent: MarkViewDragLayout, left: Int, dx: Int): Int {
        val leftMin = (parent.paddingLeft - width / 2f).toInt()
        // Reduces to parent.width - width / 2, so the horizontal centre stays between paddingLeft
        // and the right edge.
        val leftMax = (parent.width - width + width / 2f).toInt()

        return Math.min(Math.max(left, leftMin), leftMax)
    }

    class CrossLongClickListener(private val callback: (View) -> Boolean) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            return callback(v)
        }
    }

    class CrossClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            callback(v)
        }

    }

    fun setOnCrossClickCallback(callback: (View) -> Unit) {
        crossPanel.setOnClickListener(CrossClickListener(callback))
    }

    fun setOnCrossLongClickCallback(callback: (View) -> Boolean) {
        crossPanel.setOnLongClickListener(CrossLongClickListener(callback))
    }

    private fun setViewColor(color: Int) {
        for (i in 0 until crossPanel.childCount) {
            val child = crossPanel.getChildAt(i)

            child.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    fun setSelectedState(selected: Boolean) {
        // Selection retints only the children of crossPanel and skips super.setColor. Deselecting
        // reapplies color through setColor.
        if (selected) {
            setViewColor(ContextCompat.getColor(context, R.color.color_image_mark_cross_selected))
        } else {
            setColor(color)
        }
    }

    override fun setColor(color: Int) {
        super.setColor(color)
        setViewColor(color)
    }
}
