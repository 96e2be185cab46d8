package app.ble.map;

import com.bralatro.pf5.map.NoteActivity;

/**
 * Holds one NoteActivity reference, set once in the constructor.
 */
public final class ActivityHolder implements c.h.a.g.a {
    public final NoteActivity activity;

    public ActivityHolder(NoteActivity activity2) {
        activity = activity2;
    }

    /** onDismiss: the closed viewer is forgotten. */
    @Override
    public void a() {
        activity.viewer = null;
    }
}
