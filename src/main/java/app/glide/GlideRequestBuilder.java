/*
 * Glide request builder subclass whose overrides forward each option call to RequestBuilder and
 * hand back the result typed through this class, so chains started by GlideRequestManager stay on
 * one subclass. Option setters cast the superclass return value, while load and listener drop it
 * and return this. A few members declare GlideRequestBuilder as their return type, which is what
 * lets callers reach loadUri and applyOptions mid-chain without a cast. Instances come from
 * GlideRequestManager.as, which passes its Glide, context and the requested resource class to the
 * constructor.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * 这个对png之类的Bitmap生效
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


    /**
     * Overrides of load/listener call super and return this, keeping the same builder instance; the
     * others cast the superclass result back.
     */
    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        super.listener(listener);
        return this;
    }

    /**
     * This and the option overrides that follow keep RequestBuilder as the declared return type,
     * so a call chained after one of them sees only base-class methods; centerCrop, clone,
     * applyOptions, loadUri and the varargs transform are the members that declare
     * GlideRequestBuilder.
     */
    @Override
    public RequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public RequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public RequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public RequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }


    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }


    @Override
    public RequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * Returning this rather than the superclass result keeps the exact instance in the chain; the
     * Object and String overloads below follow the same pattern.
     */
    @Override
    public RequestBuilder<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height go straight to Glide's override, which fixes the decoded target size
        // for this request instead of the size measured from the view.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public RequestBuilder<TranscodeType> set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public RequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder) super.skipMemoryCache(flag);
    }


    @Override
    public RequestBuilder<TranscodeType> transform(Transformation transformation) {
        // super.transform uses the two-argument form with true, as GlideRequestOptions does.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    //多个变换由super合并成一个MultiTransformation后应用，单个变换直接应用，没有变换时返回自身
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // A null array throws NullPointerException in super.transform on length.
        return (GlideRequestBuilder) super.transform(transformations);
    }


    /**
     * 由GlideRequestManager构造
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Same as load(Uri) but keeps the TranscodeType generic for chaining.
     */
    public GlideRequestBuilder<TranscodeType> loadUri(Uri webUrl) {
        super.load(webUrl);
        return this;
    }

    /**
     * 应用给定的请求选项
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> requestOptions) {
        // Does the same work as apply, but the wildcard parameter and narrowed return type let a
        // chain continue with GlideRequestBuilder methods afterwards.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Returns super.centerCrop() cast to this type; the cast throws if centerCrop() returns another class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Narrows clone so a copied builder can be configured further with loadUri or applyOptions
        // without a cast at the call site.
        return (GlideRequestBuilder) super.clone();
    }

}
