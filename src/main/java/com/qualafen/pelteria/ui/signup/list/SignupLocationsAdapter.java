/*
 * Shows signup locations as rows holding an account name, an address and a radio button. It
 * overrides BaseAdapter hooks to supply the row layout, create a holder per row and bind each
 * item. Whether the radio button appears depends on how many items the list holds, not on the
 * single item being bound.
 */
package com.qualafen.pelteria.ui.signup.list;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import adapter.BaseAdapter;

public class SignupLocationsAdapter extends BaseAdapter<UiSignupLocation, SignupLocationsAdapter.SignupLocationViewHolder> {

    public SignupLocationsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_signup_location;
    }

    @Override
    public SignupLocationViewHolder createHolder(View v, int viewType) {
        return new SignupLocationViewHolder(v);
    }

    @Override
    protected void bindItem(SignupLocationViewHolder baseHolder, UiSignupLocation location, int position) {
        // The radio button is shown only when the list holds more than one location. With a single
        // location it is hidden, and with two or more every row shows it.
        baseHolder.bindLocation(location, items.size() > 1);
    }

    static class SignupLocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location_title)
        protected TextView title;
        @BindView(R.id.tv_location_subtitle)
        protected TextView subtitle;
        @BindView(R.id.cb_location)
        protected RadioButton checkbox;

        SignupLocationViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, so the fields are
            // usable only after this line.
            ButterKnife.bind(this, itemView);
        }

        void bindLocation(UiSignupLocation location, boolean isMultiVendor) {
            title.setText(location.getAccountName());
            subtitle.setText(location.getAccountAddress());
            if (isMultiVendor) {
                // The enabled state follows selection as well, so a row that is not selected shows
                // its button disabled.
                checkbox.setSelected(location.isSelected());
                checkbox.setVisibility(View.VISIBLE);
                checkbox.setEnabled(location.isSelected());
            } else {
                // GONE, not INVISIBLE, so a single-location row reserves no space for the button.
                checkbox.setVisibility(View.GONE);
            }
        }
    }
}
