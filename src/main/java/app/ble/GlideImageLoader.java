package app.ble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideRequestBuilder;

import app.glide2.h_2;
import c.c.a.t.f_2;

import app.util.AppHelpers;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Every method loads uri into imageView through AppHelpers.glideWith(context).
 */
public class GlideImageLoader implements ImageEngine {
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        ((GlideRequestBuilder) AppHelpers.glideWith(context).e().a(uri))
                .a_7(((f_2) new f_2().a(width, height).a(h_2.HIGH)).c()).a(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        AppHelpers.glideWith(context).d().a_6(uri).a_7(((f_2) new f_2().a(size, size).a(placeholder)).b()).a(imageView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        AppHelpers.glideWith(context).k().a_6(uri).a_7(((f_2) new f_2().a(width, height).a(h_2.HIGH)).c()).a(imageView);
    }

    /**
     * Builds the same request as the other placeholder overload.
     */
    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        AppHelpers.glideWith(context).d().a_6(uri).a_7(((f_2) new f_2().a(size, size).a(placeholder)).b()).a(imageView);
    }

    /**
     * GIFs load like other images here (first frame), so the picker may hand them to the GIF methods.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
