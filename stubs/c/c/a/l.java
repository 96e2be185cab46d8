// Stand-in for Glide's RequestManager under its shrunk name c.c.a.l: makes request builders.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.glide2.k_2;
import c.c.a.t.f_2;

public class l {
    /** DECODE_TYPE_GIF */
    protected static final f_2 o = (f_2) new f_2().a(c.c.a.p.q.g.c_2.class).e();

    public final c_2 a;
    public final Context b;
    /** default options applied to every new builder */
    public f_2 c;

    public l(c_2 glide, c.c.a.q.h_2 lifecycle, c.c.a.q.m treeNode, Context context) {
        a = glide;
        b = context;
    }

    /** as(Class) */
    public k_2 a(Class resourceClass) {
        return new k_2(a, this, resourceClass, b);
    }

    /** asDrawable */
    public k_2 e() {
        return a(Drawable.class);
    }

    /** asBitmap */
    public k_2 d() {
        return a(Bitmap.class);
    }

    /** asGif */
    public k_2 k() {
        return a(c.c.a.p.q.g.c_2.class).a_5(o);
    }

    /** load(String) */
    public k_2 a(String path) {
        return e().a(path);
    }

    /** setRequestOptions */
    protected void a(f_2 options) {
        c = (f_2) options.clone().e();
    }
}
