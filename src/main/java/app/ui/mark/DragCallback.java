/*
 * Callbacks a drag layout asks of each draggable mark: whether it can be dragged and is hit at a
 * point, notice of capture and release, and clamping of its new position.
 */
package app.ui.mark;

import com.bralatro.pf5.camera.view.MarkViewDragLayout;

public interface DragCallback {
    boolean canDrag();

    boolean hitTest(int x, int y);

    void onDragReleased();

    void onDragCaptured();

    int clampHorizontal(MarkViewDragLayout dragLayout, int left, int dx);

    int clampVertical(MarkViewDragLayout dragLayout, int top, int dy);
}
