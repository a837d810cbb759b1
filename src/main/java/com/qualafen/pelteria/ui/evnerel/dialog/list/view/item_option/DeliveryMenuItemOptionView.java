/*
 * A list row that shows one option's title, optional description and a checkbox, restyled when the
 * choice changes. Tapping the row flips the checkbox. onCheckedChanged then restyles the name and
 * description and reports the new state to the injected presenter. showItem sets the checkbox from
 * the model without reporting it. Fields are bound in onFinishInflate and the presenter is set
 * through inject, so both must happen before refreshOption or any check change.
 */
package com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import app.deliveryoption.OptionPresenter;
import app.deliveryoption.OptionView;
import app.order.model.OptionItem;
import app.password.validation.StringUtils;

public class DeliveryMenuItemOptionView extends ConstraintLayout implements OptionView,
        CompoundButton
        .OnCheckedChangeListener {

    @BindView(R.id.tv_name)
    TextView name;

    @BindView(R.id.cb_selected)
    CheckBox selected;

    @BindView(R.id.tv_price)
    TextView price;

    OptionPresenter presenter;

    public DeliveryMenuItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applySelectedStyle(boolean selected) {
        name.setTextAppearance(selected ? R.style.Widget_Pelteria_TextView_Selected :
                R.style.Widget_Pelteria_TextView_Unselected);
        price.setTextAppearance(selected ? R.style.Widget_Pelteria_TextView_Selected_Color : R
                .style.Widget_Pelteria_TextView_Unselected_Color);
    }

    @OnClick
    void onItemClick() {
        // Goes through the checkbox so that the change reaches onCheckedChanged.
        selected.setChecked(!selected.isChecked());
    }

    public void inject(dagger.android.AndroidInjector<DeliveryMenuItemOptionView> injector) {
        injector.inject(this);
    }

    public void refreshOption(OptionItem model) {
        applySelectedStyle(model.isEnabled());
        presenter.bindItem(model);
    }

    @Override
    public void showItem(OptionItem model) {
        name.setText(model.getTitle());
        String desc = model.getDescription();
        // The price view holds the description and is hidden when there is none.
        if (StringUtils.isEmpty(desc)) {
            price.setVisibility(GONE);
        }
        else {
            price.setText(desc);
            price.setVisibility(VISIBLE);
        }
        // The listener is detached while the state is set, so binding a row does not call
        // presenter.setSelected.
        selected.setOnCheckedChangeListener(null);
        selected.setChecked(model.isEnabled());
        selected.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        applySelectedStyle(isChecked);
        presenter.setSelected(isChecked);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
