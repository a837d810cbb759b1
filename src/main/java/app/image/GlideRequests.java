/*
 * RequestManager subclass that makes each request it creates a GlideRequest and stores its default
 * options as GlideOptions. The as method is where requests are built; asBitmap, asDrawable and
 * load keep the superclass logic and only cast the result.
 */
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

    @SuppressWarnings("RestrictTo")
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as they are. Any other RequestOptions
        // are copied onto a fresh GlideOptions through apply, so options stored by this method are
        // always GlideOptions.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds because the superclass builds this request through as, which is
        // overridden below.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public <resourceType> GlideRequest<resourceType> as(Class<resourceType> resourceClass) {
        // Builds a new builder on each call; glide and context are the fields inherited from
        // RequestManager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
