/*
 * Clears the NoteActivity's viewer field when the image viewer closes, so the activity holds no
 * reference to a closed viewer.
 */
package app.ble.map;

import com.bralatro.pf5.map.NoteActivity;
import com.stfalcon.imageviewer.listeners.OnDismissListener;

/**
 * Holds one NoteActivity reference, set once in the constructor.
 */
public final class ViewerDismissListener implements OnDismissListener {
    public final NoteActivity activity;

    public ViewerDismissListener(NoteActivity activity) {
        this.activity = activity;
    }

    /** onDismiss: the closed viewer is forgotten. */
    @Override
    public void onDismiss() {
        activity.viewer = null;
    }
}
