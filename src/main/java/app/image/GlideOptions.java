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

/**
 * Each override only narrows the return type to GlideOptions, so chained calls keep the subtype.
 * The casts hold only while the superclass returns this object or a copy of the same class.
 */
@SuppressWarnings({"all", "OverloadMethodsDeclarationOrder", "unchecked"})
public final class GlideOptions extends RequestOptions {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> arg) {
        return (GlideOptions) super.apply(arg);
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    // The copy must stay a GlideOptions, otherwise this cast fails.
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> arg) {
        return (GlideOptions) super.decode(arg);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy arg) {
        return (GlideOptions) super.diskCacheStrategy(arg);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy arg) {
        return (GlideOptions) super.downsample(arg);
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    @Override
    public GlideOptions Y() {
        return (GlideOptions) super.Y();
    }

    @Override
    public GlideOptions Z() {
        return (GlideOptions) super.Z();
    }

    @Override
    public GlideOptions override(int arg1, int arg2) {
        return (GlideOptions) super.override(arg1, arg2);
    }

    @Override
    public GlideOptions e0(int arg) {
        return (GlideOptions) super.e0(arg);
    }

    @Override
    public GlideOptions priority(Priority arg) {
        return (GlideOptions) super.priority(arg);
    }

    // The type parameter ties the value to the option's declared type.
    @Override
    public <Y> GlideOptions set(Option<Y> arg1, Y arg2) {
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
    public GlideOptions n0(boolean arg) {
        return (GlideOptions) super.n0(arg);
    }

    @Override
    public GlideOptions theme(Resources.Theme arg) {
        return (GlideOptions) super.theme(arg);
    }

    @Override
    public GlideOptions r0(Transformation<Bitmap> arg) {
        return (GlideOptions) super.r0(arg);
    }

    @Override
    public GlideOptions w0(boolean arg) {
        return (GlideOptions) super.w0(arg);
    }
}
