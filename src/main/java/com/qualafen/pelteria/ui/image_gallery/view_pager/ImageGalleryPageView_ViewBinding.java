/*
 * Wires ImageGalleryPageView's photoView to the pv_image view found under a source view, failing
 * through findRequiredViewAsType when that view is absent or not a PhotoView, and clears the field
 * again on unbind.
 */
package com.qualafen.pelteria.ui.image_gallery.view_pager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.qualafen.pelteria.R;

public class ImageGalleryPageView_ViewBinding implements Unbinder {
  private ImageGalleryPageView target;

  public ImageGalleryPageView_ViewBinding(ImageGalleryPageView target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageGalleryPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.photoView = null;
  }
}
