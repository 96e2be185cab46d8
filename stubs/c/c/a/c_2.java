// Stand-in for Glide under its shrunk name c.c.a.c_2: decodes files and content URIs with
// BitmapFactory on two worker threads, subsampled to the target size, applies the transformation
// and sets the result on the main thread. A newer request for the same view makes an older one stale.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GeneratedAppGlideModuleImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    public final Context context;
    public final c.c.a.q.l retriever;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());
    /** the newest request of each view; read and written on the main thread only */
    private final Map<ImageView, Object> current = new WeakHashMap<>();

    protected c_2(Context context) {
        this.context = context.getApplicationContext();
        retriever = new c.c.a.q.l(this, new GeneratedAppGlideModuleImpl(this.context).getRequestManagerFactory());
    }

    /** A result of a load: a drawable, or the error that stopped it. */
    public interface Callback {
        void done(Bitmap bitmap, Exception error);
    }

    /**
     * Loads model for view at width x height (or the view's size when -1), then calls back on the
     * main thread unless a newer load for the view has started.
     */
    public void load(Object model, ImageView view, int width, int height, float multiplier,
                     c.c.a.p.m transformation, Callback callback) {
        Object request = new Object();
        current.put(view, request);
        int w = Math.round(size(width, view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width, true) * multiplier);
        int h = Math.round(size(height, view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height, false) * multiplier);
        executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(model, Math.max(1, w), Math.max(1, h));
                if (transformation != null) {
                    bitmap = (Bitmap) transformation.a(bitmap, Math.max(1, w), Math.max(1, h));
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception failure = error;
            main.post(() -> {
                if (current.get(view) == request) {
                    current.remove(view);
                    callback.done(result, failure);
                }
            });
        });
    }

    private int size(int override, int measured, int layout, boolean horizontal) {
        if (override > 0) return override;
        if (measured > 0) return measured;
        if (layout > 0) return layout;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return horizontal ? dm.widthPixels : dm.heightPixels;
    }

    private Bitmap decode(Object model, int w, int h) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(model)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode " + model);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= w && bounds.outHeight / (options.inSampleSize * 2) >= h) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = open(model)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("Cannot decode " + model);
            return bitmap;
        }
    }

    private InputStream open(Object model) throws IOException {
        if (model instanceof Uri) {
            InputStream in = context.getContentResolver().openInputStream((Uri) model);
            if (in == null) throw new IOException("Cannot open " + model);
            return in;
        }
        if (model instanceof String && ((String) model).contains("://")) {
            return open(Uri.parse((String) model));
        }
        if (model instanceof String || model instanceof File) {
            return new FileInputStream(model.toString());
        }
        throw new IOException("Cannot load " + model);
    }
}
