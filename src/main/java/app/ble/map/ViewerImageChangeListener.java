/*
 * Keeps the image viewer's transition view matched to the page on screen by swapping it on every
 * page change.
 */
package app.ble.map;

import com.bralatro.pf5.map.NoteActivity;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

import java.util.List;

/**
 * Holds a NoteActivity and a list exactly as passed; neither is checked for null.
 */
public final class ViewerImageChangeListener implements OnImageChangeListener {
    public final NoteActivity activity;
    public final List list;

    public ViewerImageChangeListener(NoteActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    /** onImageChange: the row view of the page shown (null for rows not on screen) becomes the transition view. */
    @Override
    public void onImageChange(int position) {
        // The list must be indexed like the viewer's pages. A position past its end throws
        // IndexOutOfBoundsException, and an element that isn't an ImageView throws
        // ClassCastException.
        NoteActivity.getViewer(activity).builderData.transitionView = (android.widget.ImageView) list.get(position);
    }
}
