/*
 * ImageLoader backed by Glide, using one RequestManager made from the context at construction and
 * reused for every load. URL loads decode to bitmaps with a placeholder and full disk caching.
 * Resource loads decode to bitmaps with no extra options.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import imageloading.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    private final RequestManager glide;
    private final Resources resources;

    public GlideImageLoader(Context context) {
        // Created once, so every request from this loader shares one request manager obtained for
        // this context.
        glide = Glide.with(context);
        resources = context.getResources();
    }

    private RequestBuilder<Bitmap> loadResourceRequest(int resource) {
        return glide.asBitmap().load(resource);
    }

    private RequestBuilder<Bitmap> loadUrlRequest(String url, int placeholder, DiskCacheStrategy diskCacheStrategy) {
        // Options are applied before load, so the placeholder and the cache strategy govern this
        // request.
        return glide.asBitmap().apply(buildOptions(placeholder, diskCacheStrategy)).load(url);
    }

    private RequestOptions buildOptions(int placeholder, DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(placeholder);
    }

    @Override
    public void load(String url, int placeholder, ImageView target) {
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
        loadUrlRequest(url, placeholder, DiskCacheStrategy.ALL).into(target);
    }

    @Override
    public void loadResource(int resourceId, ImageView target) {
        loadResourceRequest(resourceId).into(target);
    }
}
