/*
 * Draws a view into an ARGB bitmap and writes it as a JPEG under the app's private files
 * directory, emitting the written File to a Single subscriber. The background is painted first,
 * then the view itself, and the bitmap is sized from the view's measured width and height. A
 * bitmap that runs out of memory or fails to compress becomes an "export image failure" error,
 * while exceptions from flushing or closing the stream are rethrown unchecked through the outer
 * catch. MarkExportPresenter runs this on the io scheduler and hands the File to NoteShotUpdater.
 */
package app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver<T> implements SingleOnSubscribe<File> {

    public final View targetView;

    @Override
    public final void subscribe(SingleEmitter<File> emitter) {
        // Everything runs inside this try so that the checked IOException from flush or close in
        // the inner finally can escape subscribe, which declares no exceptions.
        try {
            FileOutputStream stream;
            String filePath = null;
            if (emitter == null) {
                Intrinsics.checkNotNullParameter(emitter, "it");
                throw null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            Context context = targetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            } else {
                // Images go to filesDir/images/; mkdirs returns false when the folder already
                // exists, and that result is not checked.
                String dir = context.getFilesDir().toString() + "/images/";
                (new File(dir)).mkdirs();
                // The file name is the current time in milliseconds, with no extension, appended
                // to the images folder.
                filePath = stringBuilder.append(dir).append(String.valueOf(System.currentTimeMillis())).toString();
                File file;
                View view = targetView;
                String targetPath = filePath;
                if (view == null) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    throw null;
                } else if (targetPath == null) {
                    Intrinsics.checkNotNullParameter(targetPath, "path");
                    throw null;
                } else {
                    stream = null;
                    Bitmap bitmap = null;
                    try {
                        // The size is the measured size, so the view must have been laid out; a
                        // zero width or height makes createBitmap throw IllegalArgumentException,
                        // which leaves through the outer catch instead of becoming an emitter
                        // error.
                        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        if (bitmap != null) {
                            Canvas canvas = new Canvas(bitmap);
                            // Clears no flags (0) and sets anti-aliasing and bitmap filtering for
                            // every draw on this canvas.
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                            Drawable background = view.getBackground();
                            if (background != null) {
                                background.draw(canvas);
                            } else {
                                // Without a background the canvas is filled opaque white,
                                // because JPEG has no alpha channel.
                                canvas.drawColor(Color.WHITE);
                            }

                            view.draw(canvas);
                        }
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                    }

                    if (bitmap != null) {
                        try {
                            File target = new File(targetPath);
                            stream = new FileOutputStream(target);
                            // Quality 100 is the highest JPEG setting; when compress reports
                            // false, file stays null and the subscriber gets an error.
                            file = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream) ? target : null;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // After a write failure file is null, so the emitter gets an error
                            // instead of a file.
                            file = null;
                        } finally {
                            // Flush and close run on every path once the stream is open; if
                            // opening the stream failed, it is still null and both are skipped.
                            if (stream != null) {
                                stream.flush();
                            }

                            if (stream != null) {
                                stream.close();
                            }

                        }

                    } else {
                        file = null;
                    }

                    if (file != null) {
                        emitter.onSuccess(file);
                    } else {
                        // The error raised is a NullPointerException carrying a message, so
                        // subscribers see that type and not the original cause, which was only
                        // printed.
                        NullPointerException error = new NullPointerException("export image failure");
                        if (!emitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                    }

                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ImageSaver(View view) {
        this.targetView = view;
    }

    // Rethrows checked exceptions from flushing or closing the stream without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
