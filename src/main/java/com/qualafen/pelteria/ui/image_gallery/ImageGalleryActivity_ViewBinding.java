/*
 * Looks up the nine views ImageGalleryActivity uses and stores them in its fields. The back and
 * direction views also get debounced click handlers. Those two views are kept here as well, so
 * unbind can detach the handlers after clearing the fields.
 */
package com.qualafen.pelteria.ui.image_gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.image_gallery.view_pager.ImageGalleryViewPager;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  private View backView;

  private View directionView;

  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, with the quoted field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_gallery, "field 'viewPager'", ImageGalleryViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.vpi_dots, "field 'indicator'", ViewPagerIndicator.class);
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // One view fills both the ibBack field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ibBack' and method 'onBackClicked'");
    target.ibBack = view;
    backView = view;
    // Debouncing ignores a repeat tap right after one handled, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_direction, "field 'ibDirection' and method 'onDirectionClicked'");
    target.ibDirection = view;
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDirectionClicked();
      }
    });
    // The field is a plain View, so the untyped lookup is enough.
    target.vGradientTop = Utils.findRequiredView(source, R.id.v_gradient_top, "field 'vGradientTop'");
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.vGradientBottom = Utils.findRequiredView(source, R.id.v_gradient_bottom, "field 'vGradientBottom'");
  }

  @Override
  public void unbind() {
    ImageGalleryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.tvVendorName = null;
    target.tvAddress = null;
    target.ibBack = null;
    target.ibDirection = null;
    target.vGradientTop = null;
    target.tvDirection = null;
    target.vGradientBottom = null;

    // Clearing the listeners removes the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    directionView.setOnClickListener(null);
    directionView = null;
  }
}
