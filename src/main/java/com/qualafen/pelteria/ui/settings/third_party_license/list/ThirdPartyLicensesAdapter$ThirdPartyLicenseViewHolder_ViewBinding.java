/*
 * Finds the two text views of one license row and stores them in the row holder's libraryName and
 * license fields. ButterKnife.bind in the holder's constructor reaches this class by name. unbind
 * clears both fields and the stored target, and a second call throws IllegalStateException.
 */
package com.qualafen.pelteria.ui.settings.third_party_license.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class ThirdPartyLicensesAdapter$ThirdPartyLicenseViewHolder_ViewBinding implements Unbinder {
  private ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target;

  public ThirdPartyLicensesAdapter$ThirdPartyLicenseViewHolder_ViewBinding(
      ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target, View source) {
    this.target = target;

    target.libraryName = Utils.findRequiredViewAsType(source, R.id.tv_library_name, "field 'libraryName'", TextView.class);
    // Both views must exist in the row layout, or construction fails before the holder can be
    // used.
    target.license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'license'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryName = null;
    target.license = null;
  }
}
