/*
 * Binds the referrals screen's code text, root layout, and its copy and share buttons, on top of
 * the bindings made by the drawer base class. The base binding runs first in the constructor and
 * is released last in unbind, after this class has nulled its fields and removed its click
 * listeners.
 */
package com.qualafen.pelteria.ui.settings.referrals;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsReferralsActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  private SettingsReferralsActivity target;

  private View copyView;
  private View shareLoveView;

  public SettingsReferralsActivity_ViewBinding(final SettingsReferralsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both views must exist with these types, or the lookup throws.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    // The view variable is reused for each button; the copy and share views are kept in fields so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.bt_copy, "method 'onCopyCodeClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_love_bt, "method 'onShareLoveClicked'");
    shareLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareLoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsReferralsActivity target = this.target;
    // On a second call this throws before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.rootLayout = null;

    copyView.setOnClickListener(null);
    copyView = null;
    shareLoveView.setOnClickListener(null);
    shareLoveView = null;

    // Base bindings are released only after this class's own bindings.
    super.unbind();
  }
}
