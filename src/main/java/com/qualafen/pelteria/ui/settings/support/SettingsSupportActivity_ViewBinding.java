/*
 * Binds the support screen's contact text and wires its terms, privacy and third-party rows to the
 * matching activity methods, layered over the drawer base binding. Each clickable view is kept in
 * a field so unbind can detach its listener. unbind then nulls the text field and calls the base
 * class last.
 */
package com.qualafen.pelteria.ui.settings.support;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsSupportActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  private SettingsSupportActivity target;

  private View termsView;
  private View privacyView;
  private View thirdPartyView;

  public SettingsSupportActivity_ViewBinding(final SettingsSupportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The tv_contact_us view goes into the field named tvCode; the lookup throws if it is missing
    // or not a TextView.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_terms, "method 'onTermsClicked'");
    termsView = view;
    // Debouncing drops a second tap before clicks are re-enabled on the main thread, so a quick
    // double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'onPrivacyClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_third_party, "method 'onThirdPartyClicked'");
    thirdPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdPartyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsSupportActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;

    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    thirdPartyView.setOnClickListener(null);
    thirdPartyView = null;

    // Base bindings are released only after this class's own bindings.
    super.unbind();
  }
}
