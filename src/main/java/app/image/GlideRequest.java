/*
 * RequestBuilder subclass that returns GlideRequest from every chainable method, so a request
 * started from GlideRequests keeps its type across calls such as placeholder or diskCacheStrategy.
 * Each override delegates to RequestBuilder and casts the builder it gets back. The type parameter
 * is the decoded result type, for example Bitmap for asBitmap requests.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

@SuppressWarnings({"all", "OverloadMethodsDeclarationOrder", "unchecked"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    // Package-private: instances come from GlideRequests.as, which passes the shared Glide, its
    // own request manager, the result class and the context.
    GlideRequest(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> arg) {
        // addListener adds to any listeners already set rather than replacing them.
        return (GlideRequest<TranscodeType>) super.addListener(arg);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> arg) {
        // The superclass merges these options into this request's options; the cast depends on it
        // returning this builder.
        return (GlideRequest<TranscodeType>) super.apply(arg);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // clone copies the builder, so its runtime class stays GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> arg) {
        return (GlideRequest<TranscodeType>) super.decode(arg);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy arg) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(arg);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy arg) {
        return (GlideRequest<TranscodeType>) super.downsample(arg);
    }

    // The DecodeFormat choice passes straight to the superclass.
    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat arg) {
        return (GlideRequest<TranscodeType>) super.format(arg);
    }

    // The three load overloads cover an Integer resource id, a String such as a URL, and any other
    // model object. Each one only narrows the return type.
    @Override
    public GlideRequest<TranscodeType> load(Integer arg) {
        return (GlideRequest<TranscodeType>) super.load(arg);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object arg) {
        return (GlideRequest<TranscodeType>) super.load(arg);
    }

    @Override
    public GlideRequest<TranscodeType> load(String arg) {
        return (GlideRequest<TranscodeType>) super.load(arg);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> override(int arg1, int arg2) {
        // Width and height are forwarded unchanged to the superclass.
        return (GlideRequest<TranscodeType>) super.override(arg1, arg2);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int arg) {
        return (GlideRequest<TranscodeType>) super.placeholder(arg);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority arg) {
        return (GlideRequest<TranscodeType>) super.priority(arg);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> arg1, Y arg2) {
        // Y binds the value's type to the option's type, so a mismatched pair does not compile.
        return (GlideRequest<TranscodeType>) super.set(arg1, arg2);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key arg) {
        return (GlideRequest<TranscodeType>) super.signature(arg);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float arg) {
        // The multiplier is forwarded as given; any range check is left to the superclass.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(arg);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean arg) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(arg);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme arg) {
        return (GlideRequest<TranscodeType>) super.theme(arg);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> arg) {
        // This overload accepts only a Bitmap transformation.
        return (GlideRequest<TranscodeType>) super.transform(arg);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean arg) {
        // Like the other overrides, this adds no behaviour beyond restoring the GlideRequest type.
        return (GlideRequest<TranscodeType>) super.useAnimationPool(arg);
    }
}
