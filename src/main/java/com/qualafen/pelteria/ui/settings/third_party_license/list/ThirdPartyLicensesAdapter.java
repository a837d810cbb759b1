/*
 * Supplies the rows of the third-party license list through BaseAdapter hooks. The hooks give one
 * row layout for all view types, wrap each row view in a holder, and pass each LicenseInfo item to
 * that holder. The holder copies the library name and license text into its two text views.
 */
package com.qualafen.pelteria.ui.settings.third_party_license.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import adapter.BaseAdapter;

public class ThirdPartyLicensesAdapter extends BaseAdapter<licenses.LicenseInfo, ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder> {

  public ThirdPartyLicensesAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId(int viewType) {
    // viewType is ignored, so every row uses the same licenses layout.
    return R.layout.licenses_layout;
  }

  @Override
  public ThirdPartyLicenseViewHolder createViewHolder(View view, int viewType) {
    return new ThirdPartyLicenseViewHolder(view);
  }

  @Override
  protected void bindItem(ThirdPartyLicenseViewHolder viewHolder, licenses.LicenseInfo item, int position) {
    viewHolder.bind(item);
  }

  static class ThirdPartyLicenseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_library_name)
    TextView libraryName;
    @BindView(R.id.tv_license)
    TextView license;

    ThirdPartyLicenseViewHolder(View itemView) {
      super(itemView);
      // Binding in the constructor fills libraryName and license before bind can run. Without it,
      // bind would call setText on null fields.
      ButterKnife.bind(this, itemView);
    }

    void bind(licenses.LicenseInfo licenseModel) {
      libraryName.setText(licenseModel.getLibraryName());
      license.setText(licenseModel.getLicenseText());
    }
  }
}
