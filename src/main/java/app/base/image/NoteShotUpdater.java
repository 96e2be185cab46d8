package app.base.image;

import app.db.BoxStoreHolder;

import com.bralatro.pf5.db.objectbox.entity.ImageNote;

import io.objectbox.BoxStore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [Consumer] to update the mark shot path of an [ImageNote].
 */
public final class NoteShotUpdater<T> implements io.reactivex.functions.Consumer {
    public final ImageNote note;

    @Override
    public void accept(Object value) {
        File file = (File) value;
        // The absolute path is set before the note is handed to the store, so the stored note
        // carries the new shot path.
        note.setMarkShotPath(file.getAbsolutePath());
        BoxStore boxStore = BoxStoreHolder.boxStore;
        // BoxStoreHolder.boxStore must be set before the first save, or this call fails.
        if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boxStore");
            throw null;
        }

        boxStore.boxFor(ImageNote.class).put(note);
    }

    public NoteShotUpdater(ImageNote note) {
        this.note = note;
    }
}
