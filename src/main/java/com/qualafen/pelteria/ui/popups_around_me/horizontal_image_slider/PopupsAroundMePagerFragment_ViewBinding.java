/*
 * Binds the pager fragment's viewPager field from the inflated view and clears it on unbind;
 * findRequiredViewAsType throws if vpPager is missing or is not a ViewPager.
 */
package com.qualafen.pelteria.ui.popups_around_me.horizontal_image_slider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupsAroundMePagerFragment_ViewBinding implements Unbinder {
  private PopupsAroundMePagerFragment target;

  public PopupsAroundMePagerFragment_ViewBinding(PopupsAroundMePagerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PopupsAroundMePagerFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
