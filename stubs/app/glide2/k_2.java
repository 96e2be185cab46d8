// Stand-in for Glide's RequestBuilder under its shrunk name app.glide2.k_2: holds the model and the
// options of one request and starts it into a view.
package app.glide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import c.c.a.p.g_2;
import c.c.a.p.m;
import c.c.a.t.a;
import c.c.a.t.e;
import c.c.a.t.j.d;

public class k_2<T> extends a<k_2<T>> {
    private final c.c.a.c_2 glide;
    private final Class<T> transcodeClass;
    private Object model;
    private e listener;

    public k_2(c.c.a.c_2 glide, c.c.a.l requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        if (requestManager.c != null) {
            super.a(requestManager.c);
        }
    }

    /** listener */
    public k_2 a(e listener) {
        this.listener = listener;
        return this;
    }

    /** apply */
    public k_2 a_5(a options) {
        super.a(options);
        return this;
    }

    public k_2 a_7(a options) {
        return a_5(options);
    }

    /** load(Uri) */
    public k_2 a(Uri uri) {
        model = uri;
        return this;
    }

    public k_2 a_6(Uri uri) {
        return a(uri);
    }

    /** load(String): a file path or a URI */
    public k_2 a(String path) {
        model = path;
        return this;
    }

    /** load(Object) */
    public k_2 a(Object model) {
        this.model = model;
        return this;
    }

    /** transform(Transformation...) */
    public k_2 a(m... transformations) {
        a(transformations.length == 1 ? transformations[0] : new g_2(transformations), true);
        return this;
    }

    /** dontAnimate: this loader never animates */
    public k_2 b_4() {
        return this;
    }

    /** into(ImageView) */
    public void a(ImageView view) {
        a(new d(view));
    }

    /** into(Target) */
    public void a(d target) {
        ImageView view = target.view;
        view.setImageDrawable(placeholder);
        e callback = listener;
        glide.load(model, view, width, height, sizeMultiplier, transformation, (bitmap, error) -> {
            if (bitmap == null) {
                if (callback != null) callback.a(error);
                return;
            }
            Drawable drawable = transcodeClass == c.c.a.p.q.g.c_2.class
                    ? new c.c.a.p.q.g.c_2(view.getResources(), bitmap)
                    : new BitmapDrawable(view.getResources(), bitmap);
            if (callback == null || !callback.a(drawable)) {
                target.b(drawable);
            }
        });
    }

    @Override
    public k_2<T> clone() {
        return (k_2<T>) super.clone();
    }
}
