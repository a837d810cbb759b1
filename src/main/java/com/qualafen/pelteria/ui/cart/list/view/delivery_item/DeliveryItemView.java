/*
 * Shows one cart line item (name, amount, options, thumbnail and dividers) and forwards the user's
 * overflow taps, long-presses and popup menu choices to a CartItemPresenter. The view's own setup
 * runs in a fixed order: onFinishInflate binds the child views, inject supplies the presenter and
 * image loader and then builds the options adapter over the bound options layout, and setCartItem
 * hands the item to the presenter and enables long-press. showItem and refreshCart are the
 * CartView callbacks that fill the row and open the popup menu.
 */
package com.qualafen.pelteria.ui.cart.list.view.delivery_item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.cart.item.CartItemPresenter;
import app.cart.item.CartView;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import imageloading.ImageLoader;

import java.util.List;

import orderitems.OrderOption;

import orderoption.OrderOptionAdapter;

import app.pricing.PickerOption;

public class DeliveryItemView extends ConstraintLayout implements PopupMenu.OnMenuItemClickListener, CartView {

    @BindView(R.id.bt_overflow_menu) ImageButton overflowMenu;
    @BindView(R.id.iv_thumb_image) ImageView ivThumb;
    @BindView(R.id.tv_food_item_name) TextView tvName;
    @BindView(R.id.tv_amount) TextView tvAmount;
    @BindView(R.id.ll_order_item_options) LinearLayout llOrderOptions;
    @BindView(R.id.bottom_divider) View divider;
    @BindView(R.id.last_bottom_divider) View lastDivider;
    ImageLoader imageLoader;
    CartItemPresenter presenter;
    /**
     * Built in inject rather than in the constructor because llOrderOptions is only bound once
     * inflation finishes; showItem relies on inject having run first.
     */
    private OrderOptionAdapter optionsAdapter;
    /**
     * Stays false until setCartItem has bound an item, so a long-press before that is not
     * consumed.
     */
    private boolean isReady;

    public DeliveryItemView(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
    }

    private void initOptions() {
        optionsAdapter = new OrderOptionAdapter(llOrderOptions);
    }

    @Override
    public void showItem(String mealName, String mealAmount, List<OrderOption> options,
                         String imageUrl, boolean isBottom, boolean showDivider,
                         boolean showLastDivider) {
        // The overflow button is shown only when isBottom is true; for example showItem(...,
        // false, true, false) hides the button, shows the divider and hides the last divider.
        overflowMenu.setVisibility(isBottom ? VISIBLE : GONE);
        optionsAdapter.setOptions(options);
        tvName.setText(mealName);
        tvAmount.setText(mealAmount);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        lastDivider.setVisibility(showLastDivider ? VISIBLE : GONE);
        // The placeholder drawable is passed alongside the URL and the target ImageView.
        imageLoader.load(imageUrl,
                         R.drawable.food_placeholder_small,
                         ivThumb);
    }

    @OnClick(R.id.bt_overflow_menu)
    public void onOverflowMenuClicked() {
        // A tap on the overflow button only reaches the presenter; the popup menu itself is built
        // and shown in refreshCart.
        presenter.onResume();
    }

    @OnLongClick(R.id.v_order_item)
    public boolean onLongClick() {
        if (isReady) {
            presenter.onStart();
            return true;
        }
        // Returning false leaves the long-press unconsumed, so it can still be handled elsewhere.
        return false;
    }

    @Override
    public void refreshCart() {
        // The menu is anchored to the overflow button, and this view is its listener, so a
        // selection is passed on to presenter.onMenuItemSelected.
        final PopupMenu popupMenu = new PopupMenu(getContext(), overflowMenu);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.menu_cart_item);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        presenter.onMenuItemSelected(menuItem);
        // Always reports the click as handled once the presenter has been told.
        return true;
    }

    public void inject(AndroidInjector<DeliveryItemView> injector) {
        injector.inject(this);
        // Must come after injection and after onFinishInflate, because the adapter is given the
        // bound llOrderOptions.
        initOptions();
    }

    public void setCartItem(PickerOption cartItem) {
        presenter.bindItem(cartItem);
        // Set only after bindItem, so long-press reaches the presenter only once it has an item.
        isReady = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, so binding the annotated fields and
        // listeners is done here rather than in the constructor.
        ButterKnife.bind(this);
    }
}
