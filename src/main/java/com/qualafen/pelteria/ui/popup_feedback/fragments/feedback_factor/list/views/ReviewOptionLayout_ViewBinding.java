/*
 * Binds ReviewOptionLayout's inner name TextView and puts a click listener on the root view that
 * calls onItemClick. unbind reverses both and can run only once.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class ReviewOptionLayout_ViewBinding implements Unbinder {
  private ReviewOptionLayout target;

  private View source;

  public ReviewOptionLayout_ViewBinding(final ReviewOptionLayout target, View source) {
    this.target = target;

    // Throws if the layout has no rate_option_name_tv or it is not a TextView, naming the field in
    // the message.
    target.tvRateOptionName = Utils.findRequiredViewAsType(source, R.id.rate_option_name_tv, "field 'tvRateOptionName'", TextView.class);
    this.source = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewOptionLayout target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRateOptionName = null;

    // Removing the listener stops clicks from reaching a target whose bindings are cleared.
    source.setOnClickListener(null);
    this.source = null;
  }
}
