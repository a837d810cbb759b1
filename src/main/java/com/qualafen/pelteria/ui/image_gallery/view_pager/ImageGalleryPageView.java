/*
 * A RelativeLayout page holding one PhotoView, bound from its pv_image child once inflation
 * finishes; it hands the PhotoView out, forwards photo-tap listeners to it and calls through to
 * the view's attacher in resetZoom.
 */
package com.qualafen.pelteria.ui.image_gallery.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.qualafen.pelteria.R;

public class ImageGalleryPageView extends RelativeLayout {
    @BindView(R.id.pv_image)
    PhotoView photoView;

    public ImageGalleryPageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs photoView is null, so the other three methods must wait until inflation
        // has finished.
        ButterKnife.bind(this);
    }

    public void resetZoom() {
        photoView.getAttacher().h();
    }

    public PhotoView getPhotoView() {
        return photoView;
    }

    public void setViewTapListener(OnPhotoTapListener listener) {
        photoView.setOnPhotoTapListener(listener);
    }
}
