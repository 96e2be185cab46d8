// Stand-in for Glide's BaseRequestOptions under its shrunk name c.c.a.t.a: the options the stand-in
// loader honours (size, placeholder, scale/transformations); cache, priority, signature and decode
// options are accepted and have no effect, since this loader keeps no cache and no queue order.
package c.c.a.t;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.glide2.h_2;
import c.c.a.p.m;

public abstract class a<T> implements Cloneable {
    /** isLocked */
    protected boolean u;
    public m transformation;
    public int width = -1, height = -1;
    public float sizeMultiplier = 1f;
    public Drawable placeholder;

    /** fitCenter: scales the whole image into the target size */
    private static final m FIT_CENTER = (m<Bitmap>) (src, w, h) -> {
        float s = Math.min(w / (float) src.getWidth(), h / (float) src.getHeight());
        return scaled(src, Math.max(1, Math.round(src.getWidth() * s)), Math.max(1, Math.round(src.getHeight() * s)), s, 0, 0);
    };

    /** Draws src scaled by s and moved by (dx, dy) into a new w x h bitmap. */
    public static Bitmap scaled(Bitmap src, int w, int h, float s, float dx, float dy) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(s, s);
        matrix.postTranslate(dx, dy);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** selfOrThrowIfLocked */
    protected a i() {
        if (u) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return this;
    }

    /** lock */
    public a e() {
        u = true;
        return this;
    }

    /** centerInside: like fitCenter, never enlarging */
    public a a() {
        return a((m<Bitmap>) (src, w, h) -> src.getWidth() <= w && src.getHeight() <= h ? src : (Bitmap) FIT_CENTER.a(src, w, h), true);
    }

    /** centerCrop */
    public a b() {
        return a(new c.c.a.p.q.c.i_2(), true);
    }

    /** fitCenter */
    public a c() {
        return a(FIT_CENTER, true);
    }

    /** dontTransform */
    public a f() {
        i();
        transformation = null;
        return this;
    }

    /** dontAnimate: this loader never animates */
    public a g() {
        return i();
    }

    /** disallowHardwareConfig: this loader decodes into software bitmaps only */
    public a h() {
        return i();
    }

    /** useAnimationPool */
    public a b(boolean flag) {
        return i();
    }

    /** skipMemoryCache */
    public a a(boolean flag) {
        return i();
    }

    /** decode */
    public a a(Class cls) {
        return i();
    }

    /** diskCacheStrategy */
    public a a(c.c.a.p.o.k_2 strategy) {
        return i();
    }

    /** downsample */
    public a a(c.c.a.p.q.c.l strategy) {
        return i();
    }

    /** priority */
    public a a(h_2 priority) {
        return i();
    }

    /** set(option, value) */
    public a a(c.c.a.p.h_2 option, Object value) {
        return i();
    }

    /** signature */
    public a a(c.c.a.p.f_2 key) {
        return i();
    }

    /** override */
    public a a(int width, int height) {
        i();
        this.width = width;
        this.height = height;
        return this;
    }

    /** placeholder */
    public a a(Drawable drawable) {
        i();
        placeholder = drawable;
        return this;
    }

    /** sizeMultiplier */
    public a a(float f) {
        i();
        sizeMultiplier = f;
        return this;
    }

    /** transform */
    public a a(m transformation) {
        return a(transformation, true);
    }

    protected a a(m transformation, boolean isRequired) {
        i();
        this.transformation = transformation;
        return this;
    }

    /** apply: copies the options set on other */
    public a a(a<?> other) {
        i();
        if (other.transformation != null) transformation = other.transformation;
        if (other.width != -1) {
            width = other.width;
            height = other.height;
        }
        if (other.sizeMultiplier != 1f) sizeMultiplier = other.sizeMultiplier;
        if (other.placeholder != null) placeholder = other.placeholder;
        return this;
    }

    @Override
    public a clone() {
        try {
            a copy = (a) super.clone();
            copy.u = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
