/*
 * An image view for one slider page. It shows either a bundled resource or an image loaded by URI
 * through the injected ImageLoader, with a food placeholder.
 */
package com.qualafen.pelteria.ui.evnerel.imageslider.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualafen.pelteria.R;

import imageloading.ImageLoader;

public class ImagePage extends AppCompatImageView {

    ImageLoader imageLoader;

    public ImagePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(dagger.android.AndroidInjector<ImagePage> injector) {
        injector.inject(this);
    }


    public void showImageResource(int resId) {
        setImageResource(resId);
    }

    /**
     * Needs the loader set through inject first; without it, this throws.
     */
    public void loadImage(String uri) {
        if (imageLoader != null) {
            imageLoader.load(uri, R.drawable.food_placeholder, this);
        }
        else {
            throw new IllegalStateException("not injected");
        }
    }
}
