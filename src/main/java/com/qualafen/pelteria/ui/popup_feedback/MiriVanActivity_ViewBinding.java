/*
 * Connects MiriVanActivity to its layout. The toolbar, the pager and the advance button are looked
 * up by id, and the button gets a click handler that calls onAdvanceFeedbackSequenceClick. unbind
 * nulls those fields, removes the handler and may run only once.
 */
package com.qualafen.pelteria.ui.popup_feedback;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class MiriVanActivity_ViewBinding implements Unbinder {
  private MiriVanActivity target;

  private View viewBtAdvanceFeedbackSequence;

  public MiriVanActivity_ViewBinding(final MiriVanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpFeedback = Utils.findRequiredViewAsType(source, R.id.vp_feedback, "field 'vpFeedback'", ViewPager.class);
    View view;
    // The button is first found as a View so that one object can carry the listener. It is then
    // cast to Button for the typed field; castView throws if it is another view type.
    view = Utils.findRequiredView(source, R.id.bt_advance_feedback_sequence, "field 'btAdvanceFeedbackSequence' and method 'onAdvanceFeedbackSequenceClick'");
    target.btAdvanceFeedbackSequence = Utils.castView(view, R.id.bt_advance_feedback_sequence, "field 'btAdvanceFeedbackSequence'", Button.class);
    viewBtAdvanceFeedbackSequence = view;
    // Debounced, so a quick double tap leads to one advance rather than two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceFeedbackSequenceClick();
      }
    });
  }

  @Override
  public void unbind() {
    final MiriVanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpFeedback = null;
    target.btAdvanceFeedbackSequence = null;

    // Taken from the saved field, because target.btAdvanceFeedbackSequence was nulled just above.
    viewBtAdvanceFeedbackSequence.setOnClickListener(null);
    viewBtAdvanceFeedbackSequence = null;
  }
}
