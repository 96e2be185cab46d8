package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.glide2.h_2;
import app.glide2.k_2;
import c.c.a.p.f_2;
import c.c.a.p.g_2;
import c.c.a.p.m;
import c.c.a.p.q.c.l;
import c.c.a.t.e;

/**
 * 这个对png之类的Bitmap生效
 */
public class GlideRequestBuilder<TranscodeType> extends k_2 implements Cloneable {


    /**
     * Overrides returning k_2 call super and return this, keeping the same builder instance; the
     * others cast the superclass result back.
     */
    @Override
    public k_2 a(e listener) {
        super.a(listener);
        return this;
    }

    @Override
    public c.c.a.t.a b(boolean z) {
        return (GlideRequestBuilder) super.b(z);
    }

    @Override
    public c.c.a.t.a f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public c.c.a.t.a g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public c.c.a.t.a h() {
        return (GlideRequestBuilder) super.h();
    }


    @Override
    public k_2 a_5(c.c.a.t.a requestOptions) {
        return (GlideRequestBuilder) super.a_5(requestOptions);
    }

    /**
     * Routes to a_5 like the overload above, so both names apply options the same way.
     */
    @Override
    public c.c.a.t.a a(c.c.a.t.a requestOptions) {
        return (GlideRequestBuilder) super.a_5(requestOptions);
    }


    @Override
    public c.c.a.t.a a(Class cls) {
        return (GlideRequestBuilder) super.a(cls);
    }

    @Override
    public c.c.a.t.a a(c.c.a.p.o.k_2 cacheStrategy) {
        return (GlideRequestBuilder) super.a(cacheStrategy);
    }

    @Override
    public c.c.a.t.a a(l downsampleStrategy) {
        return (GlideRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public k_2 a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public k_2 a(Object obj) {
        super.a(obj);
        return this;
    }

    @Override
    public k_2 a(String str) {
        super.a(str);
        return this;
    }

    @Override
    public c.c.a.t.a a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    public c.c.a.t.a a(Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }

    @Override
    public c.c.a.t.a a(h_2 priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    public c.c.a.t.a a(c.c.a.p.h_2 option, Object value) {
        return (GlideRequestBuilder) super.a(option, value);
    }

    @Override
    public c.c.a.t.a a(f_2 key) {
        return (GlideRequestBuilder) super.a(key);
    }

    @Override
    public c.c.a.t.a a(float f) {
        return (GlideRequestBuilder) super.a(f);
    }

    @Override
    public c.c.a.t.a a(boolean flag) {
        return (GlideRequestBuilder) super.a(flag);
    }


    @Override
    public c.c.a.t.a a(m transformation) {
        // Uses the two-argument form with true, as GlideRequestOptions does.
        return (GlideRequestBuilder) a(transformation, true);
    }

    //多个变换合并成一个g_2后应用，单个变换直接应用，没有变换时调用i()
    public GlideRequestBuilder<TranscodeType> transform(m<Bitmap>... transformations) {
        c.c.a.t.a arrayOfT;
        // A null array throws NullPointerException here on length.
        if (transformations.length > 1) {
            arrayOfT = a(new g_2(transformations), true);
        } else if (transformations.length == 1) {
            arrayOfT = a(transformations[0]);
        } else {
            // The result of i() is ignored and this builder is returned.
            i();
            arrayOfT = this;
        }
        return (GlideRequestBuilder) arrayOfT;
    }


    /**
     * 由GlideRequestManager构造
     */
    public GlideRequestBuilder(c.c.a.c_2 glide, c.c.a.l requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Same as a(Uri) but keeps the TranscodeType generic for chaining.
     */
    public GlideRequestBuilder<TranscodeType> loadUri(Uri webUrl) {
        super.a(webUrl);
        return this;
    }

    /**
     * 应用给定的请求选项
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(c.c.a.t.a<?> requestOptions) {
        return (GlideRequestBuilder) super.a_5(requestOptions);
    }

    /**
     * Returns super.b() cast to this type; the cast throws if b() returns another class.
     */
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.b();
    }

    /**
     * Covariant override so callers of clone need no cast.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

}
