/*
 * Looks up the two text views of one license row by id and stores them in the view holder's
 * fields. A missing or mistyped view makes the constructor fail, and the message names the field.
 * unbind sets both fields to null and drops the holder.
 */
package com.qualafen.pelteria.ui.settings.support.third_party_license.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class ThirdPartyLicensesAdapter$ThirdPartyLicenseViewHolder_ViewBinding implements Unbinder {
  private ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target;

  public ThirdPartyLicensesAdapter$ThirdPartyLicenseViewHolder_ViewBinding(ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target,
      View source) {
    this.target = target;

    target.libraryName = Utils.findRequiredViewAsType(source, R.id.tv_library_name, "field 'libraryName'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'license'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder target = this.target;
    // target is cleared first, so any later unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryName = null;
    target.license = null;
  }
}
