package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.glide2.k_2;
import app.glide2.l;
import c.c.a.q.h_2;
import c.c.a.q.m;
import c.c.a.t.f_2;

public class GlideRequestManager extends l {

    /**
     * 所有请求构造器都在这里创建为GlideRequestBuilder
     */
    @Override
    public k_2 a(Class resourceClass)
    {
        // Fields a and b fill the glide and context arguments of the builder constructor.
        return new GlideRequestBuilder(a, this, resourceClass, b);
    }

    //指定请求的资源类型是Drawable类型
    @Override
    public k_2 e()
    {
        return (GlideRequestBuilder) super.e();
    }

    public GlideRequestBuilder<c.c.a.p.q.g.c_2> asGif()
    {
        // Applies the options in l.o to the new builder before returning it.
        return (GlideRequestBuilder) a(c.c.a.p.q.g.c_2.class).a_5(l.o);
    }

    public GlideRequestBuilder<Drawable> loadFromString(String string) {
        // Built on e(), so the result is a Drawable request.
        return (GlideRequestBuilder) e().a(string);
    }

    //----------------------------------------------------
    //GlideRequestOptions
    //---------------------------------------------------
    //不是GlideRequestOptions的选项先转换成GlideRequestOptions
    @Override
    public void a(f_2 requestOptions)
    {
        if(!(requestOptions instanceof GlideRequestOptions)) {
            // A GlideRequestOptions built from the given options replaces them before the
            // superclass receives them.
            requestOptions = new GlideRequestOptions().a(requestOptions);
        }
        super.a(requestOptions);
    }

    //---------------------------------------------------------
    //GlideRequestBuilder 类型
    //---------------------------------------------------------

    @Override
    public GlideRequestBuilder<Bitmap> d()
    {
        return (GlideRequestBuilder<Bitmap>) super.d();
    }

    public GlideRequestManager(c.c.a.c_2 glide, h_2 lifecycle, m treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }
}
