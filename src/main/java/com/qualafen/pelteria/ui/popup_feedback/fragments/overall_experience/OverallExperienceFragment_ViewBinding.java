/*
 * Extends the base fragment binding with the rating RadioGroup, the ScrollView and checked-change
 * listeners on the four rating buttons, each forwarding to radioButtonCheckChanged. The
 * constructor runs the base binding first. unbind clears this class's fields and listeners, then
 * calls the base unbind. A second unbind throws.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment_ViewBinding;

public class OverallExperienceFragment_ViewBinding extends AbsMiriVanFragment_ViewBinding {
  private OverallExperienceFragment target;

  /**
   * The four button references are kept only so that unbind can remove the listeners added below.
   */
  private View awfulView;

  private View mehView;

  private View goodView;

  private View greatView;

  public OverallExperienceFragment_ViewBinding(final OverallExperienceFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so an
    // unsuitable layout fails at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rgRatingsOptions = Utils.findRequiredViewAsType(source, R.id.rg_ratings_options, "field 'rgRatingsOptions'", RadioGroup.class);
    // Buttons are found as plain Views and cast to CompoundButton for the listener. A view with
    // this id that is not a CompoundButton fails with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.rb_awful, "method 'radioButtonCheckChanged'");
    awfulView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.radioButtonCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_meh, "method 'radioButtonCheckChanged'");
    mehView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.radioButtonCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "method 'radioButtonCheckChanged'");
    goodView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.radioButtonCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_great, "method 'radioButtonCheckChanged'");
    greatView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.radioButtonCheckChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    OverallExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.scrollView = null;
    target.rgRatingsOptions = null;

    ((CompoundButton) awfulView).setOnCheckedChangeListener(null);
    awfulView = null;
    ((CompoundButton) mehView).setOnCheckedChangeListener(null);
    mehView = null;
    ((CompoundButton) goodView).setOnCheckedChangeListener(null);
    goodView = null;
    ((CompoundButton) greatView).setOnCheckedChangeListener(null);
    greatView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
