/*
 * Finds the bt_dont_see_location button inside a source view and makes its clicks call
 * onDontSeeLocationClicked on the layout; unbind removes that link.
 */
package com.qualafen.pelteria.ui.search.view.missing_location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class MissingLocationLayout_ViewBinding implements Unbinder {
  private MissingLocationLayout target;

  private View dontSeeLocationView;

  public MissingLocationLayout_ViewBinding(final MissingLocationLayout target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the quoted text names the method that needed the
    // view in that error.
    view = Utils.findRequiredView(source, R.id.bt_dont_see_location, "method 'onDontSeeLocationClicked'");
    dontSeeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDontSeeLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the layout.
    dontSeeLocationView.setOnClickListener(null);
    dontSeeLocationView = null;
  }
}
