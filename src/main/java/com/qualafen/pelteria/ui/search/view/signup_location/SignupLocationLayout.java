/*
 * A constraint-layout row that shows one signup location and reports taps on it to the
 * search-location presenter. setLocation fills the text views and keeps the location object, so a
 * tap anywhere on the row hands that same object to onLocationToggled. The views are bound in
 * onFinishInflate, so setLocation may only be called after inflation has finished.
 */
package com.qualafen.pelteria.ui.search.view.signup_location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import search.SearchLocationPresenter;

public class SignupLocationLayout extends ConstraintLayout {
    /**
     * Set by SignupLocationLayoutInjector before the row can be tapped, because onClick uses it
     * directly.
     */
    SearchLocationPresenter presenter;

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_city_state_zip) TextView tvCityStateZip;
    @BindView(R.id.iv_selected_check) View ivSelectedCheck;
    @BindView(R.id.tv_distance) TextView tvDistance;

    /**
     * Null until setLocation runs, so a tap before that passes null to the presenter.
     */
    private UiSignupLocation selectedLocation;

    public SignupLocationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setLocation(UiSignupLocation location) {
        selectedLocation = location;
        tvName.setText(location.getAccountName());
        tvAddress.setText(location.getAccountAddress());
        tvCityStateZip.setText(location.getCityStateZip());
        // GONE removes the check mark from the layout instead of leaving an empty gap, so
        // unselected rows show no mark.
        ivSelectedCheck.setVisibility(location.isSelected() ? VISIBLE : GONE);
        // Distance is optional. For example, a location whose getDistance is null hides the
        // distance view and shows only the name, address and city line.
        if (location.getDistance() != null) {
            tvDistance.setVisibility(VISIBLE);
            tvDistance.setText(location.getDistance());
        } else {
            tvDistance.setVisibility(GONE);
        }
    }

    @OnClick @SuppressWarnings("unused") public void onClick() {
        presenter.onLocationToggled(selectedLocation);
    }
}
