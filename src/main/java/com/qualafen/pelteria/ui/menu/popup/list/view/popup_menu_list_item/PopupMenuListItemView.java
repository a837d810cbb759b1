/*
 * A list row showing a menu item's name, description and price. The adapter calls inject to hand
 * it an injector that fills presenter; accept then passes each MenuListItem to presenter.bind, and
 * bindDetails, the ListItemBindable call, sets the texts and the bottom padding.
 */
package com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import app.password.validation.StringUtils;
import com.qualafen.pelteria.ui.menu.popup.list.model.MenuListItem;

public class PopupMenuListItemView extends ConstraintLayout implements ListItemBindable {

    @BindView(R.id.tv_name) TextView nameTv;
    @BindView(R.id.tv_description) TextView descriptionTv;
    @BindView(R.id.tv_price) TextView priceTv;

    /**
     * Null until inject runs, so the view must be injected before it is attached or bound.
     */
    PopupMenuListItemPresenter presenter;

    public PopupMenuListItemView(final Context context, final AttributeSet
            attrs) {
        super(context, attrs);
    }

    public void inject(dagger.android.AndroidInjector<PopupMenuListItemView> viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void bindDetails(String itemName, String description,
                            String price, boolean showBottomPadding, int bottomPadding) {
        nameTv.setText(itemName);
        // Empty descriptions are hidden with GONE so they take no space; the explicit VISIBLE
        // below restores a view hidden for an earlier item, as rows are reused.
        if (StringUtils.isEmpty(description)) {
            descriptionTv.setVisibility(View.GONE);
        } else {
            descriptionTv.setText(description);
            descriptionTv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(price)) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setText(price);
            priceTv.setVisibility(VISIBLE);
        }

        // Only the bottom padding changes: for example showBottomPadding false gives 0, and true
        // with bottomPadding 24 gives 24.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                showBottomPadding ? bottomPadding : 0);
    }

    public void accept(MenuListItem listItem) {
        presenter.bind(listItem);
    }
}
