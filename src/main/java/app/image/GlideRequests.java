package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide,
                         Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * A GlideOptions is passed on unchanged. Any other options are copied into a new GlideOptions,
     * so the superclass only ever receives GlideOptions.
     */
    @SuppressWarnings("RestrictTo")
    @Override
    protected void y(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.y(options);
        } else {
            super.y(new GlideOptions().apply(options));
        }
    }

    /**
     * Narrows the return type. The cast holds only if the superclass builds this request through
     * as.
     */
    @Override
    public GlideRequest<Bitmap> l() {
        return (GlideRequest<Bitmap>) super.l();
    }

    @Override
    public GlideRequest<Drawable> n() {
        return (GlideRequest<Drawable>) super.n();
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Returns a GlideRequest instead of a plain RequestBuilder, so callers can chain the narrowed
     * methods.
     */
    @Override
    public <resourceType> GlideRequest<resourceType> as(Class<resourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }
}
