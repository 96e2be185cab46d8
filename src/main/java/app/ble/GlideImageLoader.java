/*
 * Adapts Glide to the image picker's engine interface, loading a Uri into an ImageView with a
 * fixed size override. Full-size loads use high priority and fitCenter, while thumbnails use a
 * square size, a placeholder and centerCrop.
 */
package app.ble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideRequestBuilder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppHelpers;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Every method loads uri into imageView through AppHelpers.glideWith(context).
 */
public class GlideImageLoader implements ImageEngine {
    /**
     * The override makes Glide decode to width by height rather than the source size, and
     * fitCenter keeps the aspect ratio inside those bounds; the cast exposes apply on the drawable
     * request.
     */
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        ((GlideRequestBuilder) AppHelpers.glideWith(context).asDrawable().load(uri))
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter()).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        // The thumbnail is decoded as a bitmap and cropped to a size by size square, with the
        // placeholder shown until it loads.
        AppHelpers.glideWith(context).asBitmap().load(uri).apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop()).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // asGif decodes the animation so it plays in the view.
        AppHelpers.glideWith(context).asGif().load(uri).apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter()).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        // GIF thumbnails go through asBitmap, so the grid shows a still frame rather than the
        // animation.
        AppHelpers.glideWith(context).asBitmap().load(uri).apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop()).into(imageView);
    }

    /**
     * GIFs load through asGif(), so the picker may hand them to the GIF methods.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
