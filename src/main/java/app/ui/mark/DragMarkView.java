/*
 * Base for mark views that live in a MarkViewDragLayout. It keeps the layout it sits in, a colour
 * that defaults to black, and a removed flag. It answers the drag layout's hit tests from its own
 * bounds, and deleting a mark detaches it from the layout.
 */
package app.ui.mark;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.dialog.MarkEditor;

import com.bralatro.pf5.camera.view.MarkViewDragLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class DragMarkView extends FrameLayout implements DragCallback, MarkEditor {
    public MarkViewDragLayout dragLayout;
    public boolean removed;

    public int color = Color.BLACK;

    /**
     * Only stores the reference; it does not add this view to the layout.
     */
    public final void setDragLayout(MarkViewDragLayout dragLayout) {
        if (dragLayout == null) {
            Intrinsics.checkNotNullParameter(dragLayout, "dragLayout");
            throw null;
        } else {
            this.dragLayout = dragLayout;
        }
    }

    @Override
    public boolean canDrag() {
        return true;
    }

    @Override
    public boolean hitTest(int x, int y) {
        // The bounds are half-open in the parent's coordinates: with left 10 and right 20, x 10
        // hits and x 20 misses.
        return getLeft() <= x && getRight() > x && getTop() <= y && getBottom() > y;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    /**
     * Removes this view from its layout when it has one, then clears the reference and marks it
     * removed; a second call finds no layout and only sets the flag again.
     */
    public final void detach() {
        MarkViewDragLayout layout = this.dragLayout;
        if (layout != null) {
            layout.removeView(this);
        }

        this.dragLayout = null;
        this.removed = true;
    }

    @Override
    public void deleteSelectedMark() {
        // Deleting the selected mark removes this view itself.
        detach();
    }

    /** Measures the mark, places it centred on (x, y) through its margins and adds it to the layout. */
    public abstract void addToLayout(MarkViewDragLayout dragLayout, int x, int y);

    // Each mark overrides one of these two: shown expanded (handles, delete icon) while dragged.
    @Override
    public void onDragCaptured() {
        expand();
    }

    public void expand() {
        onDragCaptured();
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
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }
}
