// Stand-in for Matisse's GlideEngine under its shrunk name c.k.a.j.b.a: loads through Glide.
package c.k.a.j.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class a implements c.k.a.j.a {
    private static void load(Context context, int w, int h, Drawable placeholder, ImageView view, Uri uri, boolean crop) {
        RequestBuilder request = Glide.with(context).asBitmap().load(uri);
        request.override(w, h);
        request.placeholder(placeholder);
        if (crop) request.centerCrop(); else request.fitCenter();
        request.into(view);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        load(context, resize, resize, placeholder, imageView, uri, true);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        load(context, resize, resize, placeholder, imageView, uri, true);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        load(context, resizeX, resizeY, null, imageView, uri, false);
    }

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        load(context, resizeX, resizeY, null, imageView, uri, false);
    }

    @Override
    public boolean a() {
        return true;
    }
}
