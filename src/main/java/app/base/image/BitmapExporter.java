/*
 * Renders the target view to a bitmap with ImageUtils, stores it through that helper's gallery
 * insert, and emits the resulting path string to the Single's subscriber. A capture that yields no
 * bitmap and an insert that yields no path both end as the same "export image failure" error.
 * MarkExportPresenter subscribes on the io scheduler, so this work runs off the main thread.
 */
package app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.ble.ImageUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapExporter<T> implements SingleOnSubscribe<String> {
    public final View targetView;

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        // A null emitter or view fails at once with Kotlin's NullPointerException; the throw after
        // it is never reached.
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "it");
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

        if (path != null) {
            emitter.onSuccess(path);
        } else {
            NullPointerException error = new NullPointerException("export image failure");
            // tryOnError returns false when the subscriber is already disposed, so the error goes
            // to RxJava's global handler instead of being lost.
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        }

    }

    public BitmapExporter(View view) {
        this.targetView = view;
    }
}
