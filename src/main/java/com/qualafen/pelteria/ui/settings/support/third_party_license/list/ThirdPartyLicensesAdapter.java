/*
 * Turns a list of LicenseInfo items into rows of the licenses_layout layout, one row per item, by
 * implementing the BaseAdapter hooks for the layout id, holder creation and binding. Each row's
 * holder finds its two text views once, when it is created. After that it rewrites their text for
 * whichever item it is bound to.
 */
package com.qualafen.pelteria.ui.settings.support.third_party_license.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import licenses.LicenseInfo;
import adapter.BaseAdapter;

public class ThirdPartyLicensesAdapter extends BaseAdapter<LicenseInfo, ThirdPartyLicensesAdapter.ThirdPartyLicenseViewHolder> {

    public ThirdPartyLicensesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type gets the same row layout, so the viewType argument has no effect.
        return R.layout.licenses_layout;
    }

    @Override
    protected void bindViewHolder(ThirdPartyLicenseViewHolder thirdPartyLicenseViewHolder, LicenseInfo thirdPartyLicenseItem, int i) {
        thirdPartyLicenseViewHolder.bind(thirdPartyLicenseItem);
    }

    @Override
    public ThirdPartyLicenseViewHolder createViewHolder(View view, int i) {
        return new ThirdPartyLicenseViewHolder(view);
    }

    static class ThirdPartyLicenseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_library_name)
        TextView libraryName;

        @BindView(R.id.tv_license)
        TextView license;

        ThirdPartyLicenseViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the id lookups happen once per holder rather than
            // on every bind.
            ButterKnife.bind(this, itemView);
        }

        void bind(LicenseInfo licenseItem) {
            libraryName.setText(licenseItem.getLibraryName());
            license.setText(licenseItem.getLicenseText());
        }
    }
}
