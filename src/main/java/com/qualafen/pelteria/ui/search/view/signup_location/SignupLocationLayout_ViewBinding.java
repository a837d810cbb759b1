/*
 * Finds the five display views of a SignupLocationLayout by id, stores them in the layout's
 * fields, and makes clicks on the root view call onClick. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.qualafen.pelteria.ui.search.view.signup_location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SignupLocationLayout_ViewBinding implements Unbinder {
  private SignupLocationLayout target;

  private View sourceView;

  public SignupLocationLayout_ViewBinding(final SignupLocationLayout target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCityStateZip = Utils.findRequiredViewAsType(source, R.id.tv_city_state_zip, "field 'tvCityStateZip'", TextView.class);
    // The check mark field is a plain View, so the untyped lookup is enough here.
    target.ivSelectedCheck = Utils.findRequiredView(source, R.id.iv_selected_check, "field 'ivSelectedCheck'");
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The click target is the source view itself rather than a child, which matches the id-less
    // @OnClick.
    view = source;
    sourceView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not toggle the
    // location twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the views are still nulled on
    // the captured layout.
    SignupLocationLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvCityStateZip = null;
    target.ivSelectedCheck = null;
    target.tvDistance = null;

    // sourceView keeps the root only so its listener can be removed here.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
