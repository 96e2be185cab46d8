/*
 * Stands in for the phone's media content provider when tests run under Robolectric. A test calls
 * add to place a picture the user can pick, and the app's insert creates a row backed by a file in
 * the cache directory. Rows and files are parallel lists indexed by id minus one, and every id
 * handed out is 1-based. A query reads the single row named by the URI's id: the "_data" column
 * comes from the file list and every other column comes from that row's values. An inserted row's
 * output stream writes its file, and closing the stream decodes the file as Robolectric's stub
 * thumbnail.
 */
package com.bralatro.pf5;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaStore;

/**
 * The phone's gallery (MediaStore's "media" provider, which Robolectric lacks): numbered rows, each a
 * file, either put there by the test (a picture the user picks) or inserted by the app.
 */
public class TestGallery extends ContentProvider {
    /**
     * Grows in step with files, so index i of both lists describes the same row, whose id is i +
     * 1.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> files = new ArrayList<>();

    public static TestGallery install() {
        return Robolectric.setupContentProvider(TestGallery.class, "media");
    }

    /** A picture already in the gallery (a null file: one with no path); its content URI. */
    public Uri add(File file) {
        rows.add(new ContentValues());
        files.add(file);
        // The id is the new list size, so the first add gives id 1, which row() maps back to index
        // 0. The row's values stay empty, so a query of any column except "_data" answers null.
        return ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    private int row(Uri uri) {
        // Turns the 1-based id into a list index; an id that was never handed out makes the later
        // get throw IndexOutOfBoundsException.
        return (int) ContentUris.parseId(uri) - 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The cursor always holds exactly one row, whatever the selection, arguments or order. The
        // projection must be non-null, because its length sizes the row.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            File file = files.get(row(uri));
            // A null file answers "_data" with null, which is how a picture with no path is
            // modelled. Any other column is looked up by name in the row's ContentValues.
            values[i] = "_data".equals(projection[i]) ? (file == null ? null : file.getPath()) : rows.get(row(uri)).get(projection[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every row reports the PNG type, whatever its file holds.
        return "image/png";
    }

    /**
     * The app's insert: a new row, whose output stream (Robolectric's registered stream, as a file
     * descriptor's would not close here) fills its file; closed, the image becomes the thumbnail
     * Robolectric's MediaStore hands out.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The file is named after the id the row is about to get, so the third insert writes
        // gallery/3. mkdirs creates the directory on the first insert.
        File file = new File(getContext().getCacheDir(), "gallery/" + (rows.size() + 1));
        file.getParentFile().mkdirs();
        rows.add(values);
        files.add(file);
        Uri row = ContentUris.withAppendedId(uri, rows.size());
        // The supplier is registered per row URI, so the app's openOutputStream on the returned
        // URI gets a fresh stream into this row's file.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        // The decode runs only after super.close, once the file is complete. Each
                        // close replaces the single stub, so the thumbnail is always the last
                        // image closed.
                        ShadowMediaStore.setStubBitmapForThumbnails(BitmapFactory.decodeFile(file.getPath()));
                    }
                };
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is removed; every call reports 0 rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Nothing is changed; every call reports 0 rows.
        return 0;
    }
}
