/*
 * RequestOptions subclass whose overrides narrow the return type of each chainable method to
 * GlideOptions, so callers can keep chaining without casting. Every override calls the superclass
 * and casts its result; none changes or adds an option.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings({"all", "OverloadMethodsDeclarationOrder", "unchecked"})
public final class GlideOptions extends RequestOptions {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> arg) {
        // The cast succeeds only while super.apply returns an object of this runtime class; the
        // options being merged come from arg.
        return (GlideOptions) super.apply(arg);
    }

    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions clone() {
        // clone copies this object, so the result keeps the GlideOptions type and the cast holds.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> arg) {
        return (GlideOptions) super.decode(arg);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy arg) {
        // Same pattern as the rest: the superclass sets the option, and the cast only restores the
        // subclass type.
        return (GlideOptions) super.diskCacheStrategy(arg);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy arg) {
        return (GlideOptions) super.downsample(arg);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions override(int arg1, int arg2) {
        // Both arguments pass unchanged to the superclass as the override width and height.
        return (GlideOptions) super.override(arg1, arg2);
    }

    @Override
    public GlideOptions placeholder(int arg) {
        return (GlideOptions) super.placeholder(arg);
    }

    @Override
    public GlideOptions priority(Priority arg) {
        return (GlideOptions) super.priority(arg);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> arg1, Y arg2) {
        // The type parameter Y ties the value's type to the option's type, so a mismatched pair
        // fails at compile time.
        return (GlideOptions) super.set(arg1, arg2);
    }

    @Override
    public GlideOptions signature(Key arg) {
        return (GlideOptions) super.signature(arg);
    }

    @Override
    public GlideOptions sizeMultiplier(float arg) {
        return (GlideOptions) super.sizeMultiplier(arg);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean arg) {
        return (GlideOptions) super.skipMemoryCache(arg);
    }

    @Override
    public GlideOptions theme(Resources.Theme arg) {
        return (GlideOptions) super.theme(arg);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> arg) {
        // This overload accepts only Bitmap transformations.
        return (GlideOptions) super.transform(arg);
    }

    @Override
    public GlideOptions useAnimationPool(boolean arg) {
        return (GlideOptions) super.useAnimationPool(arg);
    }
}
