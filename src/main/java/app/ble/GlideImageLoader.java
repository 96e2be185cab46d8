package app.ble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideRequestBuilder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import f.b.k.v;

/**
 * Every method loads uri into imageView through v.d(context).
 */
public class GlideImageLoader implements c.k.a.j.a {
    @Override
    public void b(Context context, int width, int height, ImageView imageView, Uri uri) {
        ((GlideRequestBuilder) v.d(context).asDrawable().load(uri))
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter()).into(imageView);
    }

    @Override
    public void b(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        v.d(context).asBitmap().load(uri).apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop()).into(imageView);
    }

    @Override
    public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
        v.d(context).asGif().load(uri).apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter()).into(imageView);
    }

    /**
     * Builds the same request as the other placeholder overload.
     */
    @Override
    public void a(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        v.d(context).asBitmap().load(uri).apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop()).into(imageView);
    }

    /**
     * GIFs load through asGif(), so the picker may hand them to the GIF methods.
     */
    @Override
    public boolean a() {
        return true;
    }
}
