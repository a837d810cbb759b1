/*
 * Looks up the toolbar by id, stores it in the activity's toolbar field and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a Toolbar, so a layout
 * mismatch fails when ButterKnife.bind runs in onCreate.
 */
package com.qualafen.pelteria.ui.popups_around_me;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupsAroundMeActivity_ViewBinding implements Unbinder {
  private PopupsAroundMeActivity target;

  public PopupsAroundMeActivity_ViewBinding(PopupsAroundMeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PopupsAroundMeActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
