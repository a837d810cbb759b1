/*
 * Fills the license screen's toolbar and libraryList fields from the source hierarchy when
 * constructed. findRequiredViewAsType fails if an id is absent or the view has the wrong type.
 * unbind nulls the fields once, so the activity no longer holds those views.
 */
package com.qualafen.pelteria.ui.settings.third_party_license;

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
    target.libraryList = Utils.findRequiredViewAsType(source, R.id.rv_libraries, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a repeat call throws instead of running
    // again.
    this.target = null;

    target.toolbar = null;
    target.libraryList = null;
  }
}
