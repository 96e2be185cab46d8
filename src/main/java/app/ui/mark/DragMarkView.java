package app.ui.mark;

import android.content.Context;
import android.widget.FrameLayout;

import com.bralatro.pf5.camera.view.MarkViewDragLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class DragMarkView extends FrameLayout implements DragCallback {
    public MarkViewDragLayout dragLayout;
    public boolean removed;

    public int color = -16777216; // Color.BLACK

    public final void setDragLayout(MarkViewDragLayout dragLayout) {
        if (dragLayout == null) {
            Intrinsics.a("dragLayout");
            throw null;
        } else {
            this.dragLayout = dragLayout;
        }
    }

    @Override
    public boolean canDrag() {
        // Every mark can be dragged unless a subclass overrides this.
        return true;
    }

    @Override
    public boolean hitTest(int x, int y) {
        // Bounds are half-open, in parent coordinates. With left 10 and right 50, x = 10 hits and
        // x = 50 does not.
        return getLeft() <= x && getRight() > x && getTop() <= y && getBottom() > y;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    /**
     * Removes the view from its layout if attached, then drops the reference and sets removed. A
     * second call only sets the flag again.
     */
    public final void detach() {
        MarkViewDragLayout layout = this.dragLayout;
        if (layout != null) {
            layout.removeView(this);
        }

        this.dragLayout = null;
        this.removed = true;
    }

    public final int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public DragMarkView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        }
    }
}
