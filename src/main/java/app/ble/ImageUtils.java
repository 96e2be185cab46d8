/*
 * Saves bitmaps to the shared image gallery and renders views into bitmaps. insertImageToGallery
 * inserts a MediaStore row titled with the current millis and writes the bitmap into it as PNG. It
 * then registers a 50x50 micro thumbnail through insertThumbnail and passes the file path from
 * FileUtils.getFilePath to the media scanner. An exception during the insert or write deletes the
 * partial row and yields null. captureView draws a measured view onto a new ARGB_8888 bitmap,
 * which can then be handed to insertImageToGallery.
 */
package app.ble;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    public final String insertImageToGallery(Context context, Bitmap bitmap) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (bitmap != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
            Uri uri = null;
            String title = String.valueOf(System.currentTimeMillis());
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("description", "");
            contentValues.put("mime_type", "image/png");
            try {
                // A null Uri from insert reaches throwNpe, which the catch below turns into a null
                // result.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    OutputStream stream = contentResolver.openOutputStream(uri);
                    try {
                        // PNG is lossless, so the quality of 100 has no effect; if compress
                        // throws, the stream is closed and the exception rethrown to the outer
                        // catch, which deletes the row.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e) {
                        if (stream != null) {
                            stream.close();
                            throw e;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (stream != null) {
                        stream.close();
                        // A thumbnail is read back for the stored image, and a 50x50 copy is
                        // inserted with MICRO_KIND.
                        long imageId = ContentUris.parseId(uri);
                        // A null thumbnail fails the check that follows and lands in the catch,
                        // which deletes the image that was already written.
                        Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
                        Intrinsics.checkNotNullExpressionValue(thumbnail, "miniThumb");
                        // The 50.0f values are target pixel sizes that insertThumbnail turns into
                        // scale factors.
                        insertThumbnail(contentResolver, thumbnail, imageId, 50.0f, 50.0f, MediaStore.Images.Thumbnails.MICRO_KIND);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception e) {
                // On any exception the row is deleted and uri reset, so the method returns null
                // and skips the scan.
                Log.e("UIUtils", "Failed to insert image", e);
                if (uri != null) {
                    contentResolver.delete(uri, null, null);
                    uri = null;
                }
            }
            String url = uri != null ? uri.toString() : null;
            if (url != null) {
                try {
                    String[] paths = new String[1];
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    Uri parsedUri = Uri.parse(url);
                    Intrinsics.checkNotNullExpressionValue(parsedUri, "Uri.parse(url)");
                    paths[0] = fileUtils.getFilePath(context, parsedUri);
                    // Scanning the file lets the gallery index it; a failure here is only printed
                    // and does not change the returned value.
                    MediaScannerConnection.scanFile(context, paths, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result is the content Uri as a string, or null if saving failed.
            return url;
        } else {
            Intrinsics.checkNotNullParameter(null, "bitmap");
            throw null;
        }
    }

    public final Bitmap captureView(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        Bitmap bitmap = null;
        try {
            // The view must already be measured: a zero width or height makes createBitmap throw
            // IllegalArgumentException, which this method does not catch.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // The draw filter clears no paint flags and sets anti-aliasing and bitmap filtering
                // on every draw.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Drawable background = view.getBackground();
                if (background != null) {
                    // The background goes down first so that view.draw paints the view's content
                    // over it.
                    background.draw(canvas);
                } else {
                    // Opaque white is used when the view has no background.
                    canvas.drawColor(Color.WHITE);
                }
                view.draw(canvas);
            }
        } catch (OutOfMemoryError e) {
            // After an OutOfMemoryError from createBitmap, bitmap is still null and null is
            // returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales the bitmap to exactly width by height without keeping its aspect ratio, stores it as
     * a thumbnail row of the given kind for imageId, and returns the scaled copy, or null if the
     * row or the write fails.
     */
    public final Bitmap insertThumbnail(ContentResolver contentResolver, Bitmap bitmap, long imageId, float width, float height, int kind) {
        Matrix matrix = new Matrix();
        // Separate x and y factors: a 512x384 source with a 50x50 target gives about 0.0977 and
        // 0.1302, so both sides end up near 50.
        matrix.setScale(width / ((float) bitmap.getWidth()), height / ((float) bitmap.getHeight()));
        Bitmap thumb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("kind", Integer.valueOf(kind));
        // imageId is narrowed to int before it is stored.
        contentValues.put("image_id", Integer.valueOf((int) imageId));
        Intrinsics.checkNotNullExpressionValue(thumb, "thumb");
        contentValues.put("height", Integer.valueOf(thumb.getHeight()));
        contentValues.put("width", Integer.valueOf(thumb.getWidth()));
        Uri thumbnailUri = contentResolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, contentValues);
        if (thumbnailUri != null) {
            try {
                OutputStream stream = contentResolver.openOutputStream(thumbnailUri);
                // The thumbnail is written as JPEG at quality 100, unlike the PNG used for the
                // main image.
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (stream != null) {
                    stream.close();
                    return thumb;
                }
                Intrinsics.throwNpe();
                throw null;
            } catch (IOException e) {
                // On an IOException the inserted thumbnail row is left in place and null is
                // returned.
                return null;
            }
        } else {
            return null;
        }
    }
}
