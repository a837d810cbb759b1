/*
 * Fills the three view fields of a location row holder from its row view, and clears them again on
 * unbind. Each lookup checks both the id and the expected widget type. The quoted field name is
 * used in the error raised when a view is missing or has the wrong type.
 */
package com.qualafen.pelteria.ui.signup.list;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SignupLocationsAdapter$SignupLocationViewHolder_ViewBinding implements Unbinder {
  private SignupLocationsAdapter.SignupLocationViewHolder target;

  public SignupLocationsAdapter$SignupLocationViewHolder_ViewBinding(
      SignupLocationsAdapter.SignupLocationViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_location_subtitle, "field 'subtitle'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb_location, "field 'checkbox'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SignupLocationsAdapter.SignupLocationViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.checkbox = null;
  }
}
