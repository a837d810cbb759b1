/*
 * Adds FeedbackFactorsFragment's own views (the scroll view, the options list and the title) to
 * the comment views bound by AbsMiriVanFragment_ViewBinding.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment_ViewBinding;

public class FeedbackFactorsFragment_ViewBinding extends AbsMiriVanFragment_ViewBinding {
  private FeedbackFactorsFragment target2;

  public FeedbackFactorsFragment_ViewBinding(FeedbackFactorsFragment target,
      View source) {
    // The base binding runs first and sets etFeedback and tvCharacters, which the fragment's
    // onViewCreated uses alongside these fields.
    super(target, source);
    this.target2 = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rate_options, "field 'recyclerView'", RecyclerView.class);
    target.tvFeedbackFactorsTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_factors_title, "field 'tvFeedbackFactorsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackFactorsFragment target = this.target2;
    // target2 is this class's own reference, kept apart from the parent's private target, so a
    // second unbind throws here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.scrollView = null;
    target.recyclerView = null;
    target.tvFeedbackFactorsTitle = null;

    // The subclass fields are cleared first, then the parent clears the shared comment views.
    super.unbind();
  }
}
