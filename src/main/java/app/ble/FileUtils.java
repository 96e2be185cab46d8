/*
 * Resolves file-system locations for images: it builds a timestamp-named file inside an
 * app-private images folder and turns a Uri into a plain path. createImageFile goes through
 * getImagesDirectory, which creates the folder as a side effect, so the returned file's parent
 * directory exists. getFilePath reads file-scheme paths directly and asks the ContentResolver for
 * the _data column of content-scheme Uris. ImageUtils uses it to find the path of a newly inserted
 * gallery image for the media scanner.
 */
package app.ble;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    public final File createImageFile(Context context) {
        if (context != null) {
            // The name is the current time in milliseconds with no extension, so two calls in the
            // same millisecond give the same file; only the File object is made, not the file on
            // disk.
            return new File(getImagesDirectory(context), String.valueOf(System.currentTimeMillis()));
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final String getFilePath(Context context, Uri uri) {
        Cursor cursor = null;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                // A Uri without a scheme is taken as a bare path.
                return uri.getPath();
            }
            // Hash codes of "file" and "content"
            int hashCode = scheme.hashCode();
            // The hash test only narrows the choice; each branch still confirms with equals, so
            // any other scheme, including one whose hash happens to match, returns null.
            if (hashCode != 3143036) {
                if (hashCode != 951530617 || !scheme.equals("content")) {
                    return null;
                }
                try {
                    // Only the _data column is asked for; an empty cursor or a missing column
                    // leaves path null.
                    cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    String path = null;
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    return path;
                } finally {
                    // The finally closes the cursor whether or not a path was read.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (!scheme.equals("file")) {
                return null;
            } else {
                return uri.getPath();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
    }

    public final String getImagesDirectory(Context context) {
        if (context != null) {
            // The result has a trailing slash, as in "<filesDir>/images/"; the mkdirs result is
            // ignored, so the path is returned even if the folder could not be made.
            String directory = context.getFilesDir().toString() + "/images/";
            new File(directory).mkdirs();
            return directory;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }
}
