/*
 * Fills the title and description fields of a SplashPageView from a source view, and clears them
 * again on unbind.
 */
package com.qualafen.pelteria.ui.splash.pager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SplashPageView_ViewBinding implements Unbinder {
  private SplashPageView target;

  public SplashPageView_ViewBinding(SplashPageView target, View source) {
    this.target = target;

    // A required lookup throws if no view has this id or if the view is not a TextView, so a
    // layout missing either text fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_splash_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_splash_desc, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashPageView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
