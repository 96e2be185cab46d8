/*
 * Both touch entry points feed one state machine over shared fields. A down event resets
 * everything and picks a candidate, moves capture that candidate and reposition it, and the lift
 * of the tracked finger or a cancel releases it. Only the first pointer of a gesture is followed.
 * The two entry points differ in one step: processTouchEvent may capture on the down event, while
 * shouldInterceptTouchEvent captures only after the slop and reports whether a child is held.
 */
package app.ble;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Drags the children of a ViewGroup with one finger; MarkViewDragLayout drives it from its touch
 * methods. The topmost child whose callback canDragAt accepts the touch is the candidate; it is
 * captured (tryCaptureView) at once when the parent itself takes the down event, or once the finger
 * moves past the slop ("sensitivity"), then follows the finger through the clamp callbacks and is
 * handed back through onViewReleased when the finger lifts.
 */
public class DragHelper {

    public abstract static class Callback {
        /**
         * The default returns 0, so with no override a captured child snaps its left edge to 0 on
         * the first move. Return left, or a bounded value, to let the child follow the finger.
         */
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        /**
         * Returning false leaves the child as candidate, so capture is tried again on every later
         * move that is still past the slop.
         */
        public abstract boolean tryCaptureView(View child, int pointerId);

        /**
         * A positive range lets movement along that axis count toward the slop. If both ranges
         * stay 0, pastSlop is always false, and a child can only be captured on the down event
         * through processTouchEvent.
         */
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        /**
         * Both velocities are always 0 here, because handle computes none.
         */
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        // Consulted before capture: whether a drag may start on this child at (x, y).
        public boolean canDragAt(View child, int x, int y) {
            // The default accepts every point, so findChildAt returns the topmost visible child
            // even when the touch lies outside its bounds.
            return true;
        }
    }

    private final ViewGroup parent;
    private final Callback callback;
    // Distance in pixels a finger must travel before an uncaptured child starts to move.
    private int sensitivity;
    private int pointerId = -1;
    private View candidate;
    private View captured;
    /**
     * downX and downY are the touch point in the parent's coordinates at the down event. captureX
     * and captureY are the finger position at the moment of capture, which is the base for all
     * later offsets.
     */
    private float downX, downY, captureX, captureY;
    private int startLeft, startTop;

    public DragHelper(Context context, ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        this.sensitivity = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    /** Forgets the gesture in progress; a captured child stays where it is, unreleased. */
    public void cancel() {
        pointerId = -1;
        candidate = null;
        captured = null;
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        handle(ev, false);
        return captured != null;
    }

    public void processTouchEvent(MotionEvent ev) {
        handle(ev, true);
    }

    private void handle(MotionEvent ev, boolean ownEvent) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down starts over. Whatever an earlier gesture left behind, for example
                // when no up or cancel arrived, is dropped without onViewReleased.
                cancel();
                pointerId = ev.getPointerId(0);
                downX = ev.getX();
                downY = ev.getY();
                candidate = findChildAt((int) downX, (int) downY);
                if (ownEvent && candidate != null) {
                    tryCapture(candidate, downX, downY);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(pointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (captured == null && candidate != null && pastSlop(candidate, x - downX, y - downY)) {
                    tryCapture(candidate, x, y);
                }
                if (captured != null) {
                    // The offset from the capture point is added to the start position, so
                    // rounding never builds up across moves. Example: startLeft 100, captureX 50
                    // and a finger at 80 ask for a left of 130 before clamping.
                    dragTo(captured, startLeft + (int) (x - captureX), startTop + (int) (y - captureY));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(ev.getActionIndex()) != pointerId) {
                    break;
                }
                // fall through: the dragging finger lifted
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (captured != null) {
                    callback.onViewReleased(captured, 0f, 0f);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private View findChildAt(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && callback.canDragAt(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    private boolean pastSlop(View child, float dx, float dy) {
        boolean horizontal = callback.getViewHorizontalDragRange(child) > 0;
        boolean vertical = callback.getViewVerticalDragRange(child) > 0;
        if (horizontal && vertical) {
            // Compares squared lengths so no square root is needed. Example with sensitivity 8: dx
            // 6 and dy 6 give 72 > 64, which is past the slop when both ranges are set, but 6 on a
            // single axis is not.
            return dx * dx + dy * dy > (float) sensitivity * sensitivity;
        } else if (horizontal) {
            return Math.abs(dx) > sensitivity;
        } else if (vertical) {
            return Math.abs(dy) > sensitivity;
        }
        return false;
    }

    private void tryCapture(View child, float x, float y) {
        if (callback.tryCaptureView(child, pointerId)) {
            captured = child;
            // The capture point is kept rather than the down point, so the child doesn't jump by
            // the slop distance when it starts to move.
            captureX = x;
            captureY = y;
            startLeft = child.getLeft();
            startTop = child.getTop();
            callback.onViewCaptured(child, pointerId);
        }
    }

    private void dragTo(View child, int left, int top) {
        int clampedX = callback.clampViewPositionHorizontal(child, left, left - child.getLeft());
        int clampedY = callback.clampViewPositionVertical(child, top, top - child.getTop());
        child.offsetLeftAndRight(clampedX - child.getLeft());
        child.offsetTopAndBottom(clampedY - child.getTop());
    }
}
