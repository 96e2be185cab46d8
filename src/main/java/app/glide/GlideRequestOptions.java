package app.glide;

import android.graphics.drawable.Drawable;

import app.glide2.h_2;
import c.c.a.p.m;
import c.c.a.p.o.k_2;
import c.c.a.p.q.c.l;
import c.c.a.t.f_2;

/**
 * 自定义的Request Option
 */
public final class GlideRequestOptions extends f_2 implements Cloneable
{

    /**
     * Each override calls the superclass and casts the result, so chained option calls keep a
     * GlideRequestOptions; the cast throws if the superclass returns another type.
     */
    @Override
    public c.c.a.t.a a()
    {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public c.c.a.t.a b()
    {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public c.c.a.t.a c()
    {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public c.c.a.t.a clone()
    {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public c.c.a.t.a e()
    {
        // Sets u and returns this rather than a copy, so the change applies to this instance.
        u = true;
        return this;
    }

    @Override
    public c.c.a.t.a f()
    {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public c.c.a.t.a g()
    {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public c.c.a.t.a h()
    {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public c.c.a.t.a a(Class cls)
    {
        return (GlideRequestOptions) super.a(cls);
    }

    @Override
    public c.c.a.t.a b(boolean flag)
    {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public c.c.a.t.a a(k_2 cacheStrategy)
    {
        return (GlideRequestOptions) super.a(cacheStrategy);
    }

    @Override
    public c.c.a.t.a a(l downsampleStrategy)
    {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public c.c.a.t.a a(int width, int height)
    {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public c.c.a.t.a a(Drawable drawable)
    {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public c.c.a.t.a a(h_2 priority)
    {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public c.c.a.t.a a(c.c.a.p.h_2 option, Object value)
    {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public c.c.a.t.a a(c.c.a.p.f_2 key)
    {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public c.c.a.t.a a(float f)
    {
        return (GlideRequestOptions) super.a(f);
    }

    @Override
    public c.c.a.t.a a(boolean flag)
    {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public c.c.a.t.a a(m transformation)
    {
        // Uses the two-argument a with true instead of super, so a single transformation goes
        // through that path.
        return (GlideRequestOptions) a(transformation, true);
    }

    /**
     * The only override declared to return GlideRequestOptions itself, so callers need no cast.
     */
    @Override
    public GlideRequestOptions a(c.c.a.t.a<?> arg)
    {
        return (GlideRequestOptions) super.a(arg);
    }

}
