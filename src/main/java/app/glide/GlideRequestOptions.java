/*
 * Glide request options subclass in which each override calls the RequestOptions method of the
 * same name and casts the returned object back to this class. The casts assume the superclass
 * methods return an object of this class, which keeps chains typed on GlideRequestOptions at
 * runtime even though most overrides still declare RequestOptions.
 * GlideRequestManager.setRequestOptions builds one with apply to copy settings from a plain
 * RequestOptions.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义的Request Option
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable
{

    /**
     * The declared return type here and in most overrides below remains RequestOptions, so a
     * caller needs its own cast to use the result as GlideRequestOptions; only apply declares the
     * subclass.
     */
    @Override
    public RequestOptions centerInside()
    {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public RequestOptions centerCrop()
    {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public RequestOptions fitCenter()
    {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Cloning gives a separate options object of this class that can be changed without touching
     * the original.
     */
    @Override
    public RequestOptions clone()
    {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public RequestOptions lock()
    {
        // super.lock() locks this instance and returns it rather than a copy.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public RequestOptions dontTransform()
    {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public RequestOptions dontAnimate()
    {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public RequestOptions disallowHardwareConfig()
    {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public RequestOptions decode(Class resourceClass)
    {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag)
    {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy)
    {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy)
    {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Fixed target width and height in pixels for the decode, replacing the size Glide would
     * otherwise take from the target view.
     */
    @Override
    public RequestOptions override(int width, int height)
    {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable)
    {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public RequestOptions priority(Priority priority)
    {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value)
    {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key key)
    {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions sizeMultiplier(float multiplier)
    {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag)
    {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions transform(Transformation transformation)
    {
        // super.transform calls the two-argument transform with true, so a single transformation goes
        // through that path.
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Copies the given options' settings onto this one; declaring GlideRequestOptions as the
     * return lets new GlideRequestOptions().apply(x) be used directly as this type, as
     * GlideRequestManager.setRequestOptions does.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> arg)
    {
        return (GlideRequestOptions) super.apply(arg);
    }

}
