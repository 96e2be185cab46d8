/*
 * Draggable text label placed on a MarkViewDragLayout by FrameLayout margins. addToLayout measures
 * it with and without the delete icon to record expanded and collapsed heights, then centres it on
 * the given point. A long press expands it to show the delete icon, and onDragReleased collapses
 * it again. The text setter re-measures the label and shifts it so its centre stays put.
 */
package app.ui.mark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ViewIds
import com.bralatro.HMAI.R
import com.bralatro.pf5.camera.view.MarkViewDragLayout
import kotlin.math.max
import kotlin.math.min

/**
 * The text setter needs addToLayout to have run first, because it casts layoutParams to
 * FrameLayout.LayoutParams.
 */
class TextMarkView(context: Context, text: String) : DragMarkView(context) {
    var text: String = text
        set(value) {
            field = value
            val oldWidth = width
            // Re-measure with wrap_content and keep the view centred on its old position
            (layoutParams as FrameLayout.LayoutParams).let { lp ->
                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                findViewById<TextView>(ViewIds.tv).text = value
                // UNSPECIFIED specs make dragViewW and dragViewH only hints, so the text takes its
                // natural width; the height in the params is left unchanged.
                measure(
                    MeasureSpec.makeMeasureSpec(
                        this@TextMarkView.dragViewW,
                        MeasureSpec.UNSPECIFIED
                    ),
                    MeasureSpec.makeMeasureSpec(
                        this@TextMarkView.dragViewH,
                        MeasureSpec.UNSPECIFIED
                    )
                )
                val newWidth = measuredWidth
                // With old width 100, new width 140 and leftMargin 200, the margin becomes 200 -
                // 20 = 180, keeping the centre at 250.
                val newMargin = (lp.leftMargin - (newWidth - oldWidth) / 2f).toInt()
                lp.width = newWidth
                lp.leftMargin = newMargin
                layoutParams = lp
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_mark_text, this, true)
    }

    override fun onDragReleased() {
        val lp = layoutParams
        lp.height = collapsedViewH
        layoutParams = lp
        findViewById<ImageView>(ViewIds.deleteIv).visibility = View.GONE
    }

    fun getDrawDownX(): Float {
        val p = layoutParams as FrameLayout.LayoutParams
        return p.leftMargin + width / 2f
    }

    /**
     * Uses collapsedViewH rather than the current height, so while expanded, with the same top
     * margin and a taller view, this still gives the label's centre.
     */
    fun getDrawDownY(): Float {
        val p = layoutParams as FrameLayout.LayoutParams
        return p.topMargin + collapsedViewH / 2f
    }

    /**
     * These stay 0 until addToLayout measures the view.
     */
    var dragViewW = 0
    var dragViewH = 0
    var expandedViewH = 0
    var collapsedViewH = 0

    override fun expand() {
        val lp = layoutParams
        lp.height = expandedViewH
        layoutParams = lp
        findViewById<ImageView>(ViewIds.deleteIv).visibility = View.VISIBLE
    }

    fun setOnTextClickCallback(callback: (View) -> Unit) {
        findViewById<TextView>(ViewIds.tv).setOnClickListener { callback(it) }
    }

    /**
     * Limits top rather than left, letting the content view's top padding overhang both parent
     * edges. With parent paddingTop 0, content paddingTop 10, parent height 500 and collapsedViewH
     * 60, top stays within -10 to 450.
     */
    override fun clampHorizontal(parent: MarkViewDragLayout, top: Int, left: Int): Int {
        val topMargin = parent.paddingTop - findViewById<LinearLayout>(ViewIds.contentView).paddingTop
        val bottomMargin =
            parent.height - collapsedViewH + findViewById<LinearLayout>(ViewIds.contentView).paddingTop
        return min(max(top, topMargin), bottomMargin)
    }

    /**
     * Limits left so that up to half the width can pass either edge: width 100 and parent width
     * 400 with no padding give -50 to 350.
     */
    override fun clampVertical(parent: MarkViewDragLayout, left: Int, top: Int): Int {
        val leftMargin = (parent.paddingLeft - width / 2f).toInt()
        val rightMargin = (parent.width - width / 2f).toInt()
        return min(max(left, leftMargin), rightMargin)
    }

    override fun addToLayout(dragLayout: MarkViewDragLayout, x: Int, y: Int) {
        this.dragLayout = dragLayout
        findViewById<TextView>(ViewIds.tv).text = text
        dragViewW = dragLayout.width
        dragViewH = dragLayout.height
        // Measure once with the delete button taking space, once without it
        findViewById<ImageView>(ViewIds.deleteIv).visibility = View.INVISIBLE
        measure(
            MeasureSpec.makeMeasureSpec(dragViewW, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(dragViewH, MeasureSpec.UNSPECIFIED)
        )
        expandedViewH = measuredHeight
        findViewById<ImageView>(ViewIds.deleteIv).visibility = View.GONE
        measure(
            MeasureSpec.makeMeasureSpec(dragViewW, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(dragViewH, MeasureSpec.UNSPECIFIED)
        )
        val w = measuredWidth
        collapsedViewH = measuredHeight
        val p = FrameLayout.LayoutParams(w, collapsedViewH)
        // For x 300, y 200, width 120 and collapsed height 40, the margins are 240 and 180.
        p.leftMargin = (x - w / 2f).toInt()
        p.topMargin = (y - collapsedViewH / 2f).toInt()
        layoutParams = p
        findViewById<TextView>(ViewIds.tv).setOnLongClickListener {
            expand()
            return@setOnLongClickListener true
        }
        findViewById<ImageView>(ViewIds.deleteIv).setOnClickListener { detach() }
        dragLayout.addView(this)
    }
}
