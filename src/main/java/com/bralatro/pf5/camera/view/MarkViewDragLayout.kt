/*
 * Hosts draggable mark views and routes touches between a DragHelper, an optional GestureDetector
 * and the marks themselves. Interception and touch handling both feed the helper, which calls back
 * into the inner DragCallback; that callback asks each DraggableMark child whether and where it
 * may move. When a drag is released, the child's new position is copied into its layout margins.
 * When a gesture ends, every LineMarkView child has its touching state reset.
 */
package com.bralatro.pf5.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ble.DragHelper
import app.ui.mark.DragCallback as DraggableMark
import app.ui.mark.LineMarkView
import app.util.AppHelpers

class MarkViewDragLayout : FrameLayout {

    private lateinit var dragHelper: DragHelper

    private var gestureDetector: GestureDetector? = null

    constructor(context: Context): super(context) {
        initDragHelper()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initDragHelper()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initDragHelper()
    }

    /**
     * Property initializers run before any secondary constructor body, so this callback already
     * exists when initDragHelper passes it to the helper.
     */
    private val dragCallback = DragCallback()

    private fun initDragHelper() {
        dragHelper = DragHelper(this.context, this, dragCallback)
        dragHelper.sensitivity = (1.0f * dragHelper.sensitivity).toInt()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // Ending a gesture cancels the helper first, so the interception check below
                // starts from a clean state.
                dragHelper.cancel()
            }

            else -> {
                // ignore
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Drag events reach the helper only while AppHelpers.getDraggingLineMark(this) returns null.
        if (AppHelpers.getDraggingLineMark(this) == null)
            dragHelper.processTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        // 手势结束时主动重置MarkView的touching状态
        when (event.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child is LineMarkView) {
                        child.resetTouching()
                    }
                }
            }

            else -> {
                // ignore
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            performClick()
        }
        // Returning true consumes every event, so this layout keeps receiving the rest of the
        // gesture.
        return true
    }

    /**
     * Replaces any earlier detector; until this is called, no gesture callbacks fire.
     */
    fun setOnGestureListener(listener: GestureDetector.OnGestureListener) {
        gestureDetector = GestureDetector(context, listener)
    }

    private inner class DragCallback : DragHelper.Callback() {

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return if (child is DraggableMark) {
                child.clampVertical(this@MarkViewDragLayout, left, dx)
            } else 0
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return if (child is DraggableMark) {
                child.clampHorizontal(this@MarkViewDragLayout, top, dy)
            } else 0
        }

        /**
         * Only DraggableMark children that allow dragging can be captured; any other child is
         * never moved.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return if (child is DraggableMark) {
                child.canDrag()
            } else false
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            (capturedChild as? DraggableMark)?.onDragCaptured()
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return child.width
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return child.height
        }

        /**
         * Copying left and top into the margins keeps the dropped position through the next layout
         * pass, which would otherwise restore the old margins. The cast expects
         * FrameLayout.LayoutParams and throws for any other type.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val params = (releasedChild.layoutParams as FrameLayout.LayoutParams)
            params.leftMargin = releasedChild.left
            params.topMargin = releasedChild.top
            releasedChild.layoutParams = params
        }

        /**
         * Lets the mark refine its touchable area with its own hit test; children that are not
         * marks always refuse.
         */
        override fun canDragAt(child: View, x: Int, y: Int): Boolean {
            return if (child is DraggableMark) {
                child.hitTest(x, y)
            }
            else false
        }

    }

}
