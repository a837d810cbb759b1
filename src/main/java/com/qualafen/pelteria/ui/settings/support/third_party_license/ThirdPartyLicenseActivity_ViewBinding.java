/*
 * Fills the activity's toolbar and recyclerView fields by looking up ids in a root view, and fails
 * if either view is missing or has the wrong type. unbind clears both fields again and releases
 * the activity.
 */
package com.qualafen.pelteria.ui.settings.support.third_party_license;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class ThirdPartyLicenseActivity_ViewBinding implements Unbinder {
  private ThirdPartyLicenseActivity target;

  public ThirdPartyLicenseActivity_ViewBinding(ThirdPartyLicenseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_libraries, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyLicenseActivity target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
