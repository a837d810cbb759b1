/*
 * Binds WelteVexActivity's five view fields by id and routes clicks on the get-started and login
 * buttons to its handler methods. The constructor fills the fields and keeps the two clickable
 * views. unbind reverses both steps, so it can run only once per binding.
 */
package com.qualafen.pelteria.ui.referrals_landing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class WelteVexActivity_ViewBinding implements Unbinder {
  private WelteVexActivity target;

  private View getStartedView;

  private View loginView;

  public WelteVexActivity_ViewBinding(final WelteVexActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout; the quoted text names
    // the field in that error.
    target.tvReferrerInfo = Utils.findRequiredViewAsType(source, R.id.tv_referrer_info, "field 'tvReferrerInfo'", TextView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_get_started, "field 'btGetStarted' and method 'onGetStartedClicked'");
    target.btGetStarted = Utils.castView(view, R.id.bt_get_started, "field 'btGetStarted'", Button.class);
    getStartedView = view;
    // The debouncing listener drops further clicks that arrive right after one it handled, so a
    // quick double tap yields one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onLoginClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelteVexActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReferrerInfo = null;
    target.tvPopupDesc = null;
    target.btGetStarted = null;
    target.btLogin = null;
    target.logo = null;

    getStartedView.setOnClickListener(null);
    getStartedView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
