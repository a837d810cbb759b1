/*
 * Binds SplashActivity's views by id, type-checking each, and attaches its listeners. The editor
 * action on the settings field is forwarded with only its action id. The two buttons get debounced
 * click listeners that call the activity's handlers. unbind nulls the activity's view fields and
 * detaches every listener it set.
 */
package com.qualafen.pelteria.ui.splash;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can detach the listeners attached to these views.
   */
  private View settingsView;
  private View loginButton;
  private View getStartedButton;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_splash, "field 'viewPager'", ViewPager.class);
    target.ivPelteriaLogo = Utils.findRequiredView(source, R.id.iv_pelteria_logo, "field 'ivPelteriaLogo'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'indicator'", ViewPagerIndicator.class);
    View view;
    // The description names both the field and the method, because the same view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.et_settings, "field 'etSettings' and method 'onEditorEmailAction'");
    target.etSettings = Utils.castView(view, R.id.et_settings, "field 'etSettings'", EditText.class);
    settingsView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The return value tells the editor whether the action was consumed.
        return target.onEditorEmailAction(actionId);
      }
    });
    target.tiSettings = Utils.findRequiredViewAsType(source, R.id.ti_settings, "field 'tiSettings'", TextInputLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLoginClick'");
    loginButton = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap triggers a single login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_started, "method 'onGetStartedClick'");
    getStartedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetStartedClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Cleared on the first call, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivPelteriaLogo = null;
    target.indicator = null;
    target.etSettings = null;
    target.tiSettings = null;
    target.root = null;

    ((TextView) settingsView).setOnEditorActionListener(null);
    settingsView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    getStartedButton.setOnClickListener(null);
    getStartedButton = null;
  }
}
