/*
 * Points ExperimentItemLayout's two view fields at child views found by id in the source view, and
 * clears them on unbind. findRequiredViewAsType fails if a view is missing or has the wrong type,
 * and its error names the field.
 */
package com.qualafen.pelteria.ui.forced_experiments.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class ExperimentItemLayout_ViewBinding implements Unbinder {
  private ExperimentItemLayout target;

  public ExperimentItemLayout_ViewBinding(ExperimentItemLayout target, View source) {
    this.target = target;

    target.tvExperimentName = Utils.findRequiredViewAsType(source, R.id.tv_experiment_name, "field 'tvExperimentName'", TextView.class);
    target.spVariants = Utils.findRequiredViewAsType(source, R.id.sp_variants, "field 'spVariants'", Spinner.class);
  }

  @Override
  public void unbind() {
    ExperimentItemLayout target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExperimentName = null;
    target.spVariants = null;
  }
}
