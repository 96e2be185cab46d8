package app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.ble.ImageUtils;

import h.b.e0.a;
import h.b.s;
import h.b.u;

import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the view through ImageUtils and emits the saved path as a String, not a File.
 */
public final class BitmapExporter<T> implements u<String> {
    public final View targetView;

    @Override
    public final void a(s<String> it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        ImageUtils utils = ImageUtils.INSTANCE;
        View view = targetView;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        Bitmap bitmap = utils.captureView(view);
        String path;
        if (bitmap != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            path = utils.insertImageToGallery(context, bitmap);
        } else {
            path = null;
        }

        // A null capture and a null saved path both end in the same error.
        if (path != null) {
            ((h.b.b0.e.f.b.a) it).a(path);
        } else {
            NullPointerException error = new NullPointerException("export image failure");
            if (!((h.b.b0.e.f.b.a) it).a(error)) {
                a.a(error);
            }
        }

    }

    public BitmapExporter(View view) {
        this.targetView = view;
    }
}
