/*
 * Binds the image page's ImageView and makes a tap anywhere on the page's root view call onClick,
 * undoing both in unbind.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class NearbyImageFragment_ViewBinding implements Unbinder {
    private NearbyImageFragment target;

    private View sourceView;

    public NearbyImageFragment_ViewBinding(final NearbyImageFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        // The root view itself takes the listener, matching the id-less @OnClick on the fragment.
        sourceView = source;
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    public void unbind() {
        NearbyImageFragment target = this.target;
        // Calling unbind twice throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.imageView = null;

        // Removing the listener drops the root view's reference back to the fragment.
        sourceView.setOnClickListener(null);
        sourceView = null;

    }
}
