/*
 * Glide request manager subclass that makes each builder it creates a GlideRequestBuilder by
 * overriding as. asDrawable, asGif and asBitmap call the superclass and cast its result, so they
 * depend on the superclass building through that overridden as. loadFromString chains asDrawable
 * with load. setRequestOptions turns any other options object into a GlideRequestOptions before
 * storing it.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    /**
     * 所有请求构造器都在这里创建为GlideRequestBuilder
     */
    @Override
    public RequestBuilder as(Class resourceClass)
    {
        // The fields glide and context fill those arguments of the builder constructor.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    //指定请求的资源类型是Drawable类型
    @Override
    public RequestBuilder asDrawable()
    {
        // The cast holds only because super.asDrawable() obtains its builder from the overridden
        // as(); asGif and asBitmap rely on the same path.
        return (GlideRequestBuilder) super.asDrawable();
    }

    public GlideRequestBuilder<GifDrawable> asGif()
    {
        // super.asGif() applies the GIF decode options to the new builder before returning it.
        return (GlideRequestBuilder) super.asGif();
    }

    public GlideRequestBuilder<Drawable> loadFromString(String string) {
        // Built on asDrawable(), so the result is a Drawable request.
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    //----------------------------------------------------
    //GlideRequestOptions
    //---------------------------------------------------
    //不是GlideRequestOptions的选项先转换成GlideRequestOptions
    @Override
    public void setRequestOptions(RequestOptions requestOptions)
    {
        // A plain RequestOptions is copied onto a fresh GlideRequestOptions via apply, so the
        // stored options are of the subclass type; a GlideRequestOptions is stored as given, not
        // copied.
        if(!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    //---------------------------------------------------------
    //GlideRequestBuilder 类型
    //---------------------------------------------------------

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap()
    {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }
}
