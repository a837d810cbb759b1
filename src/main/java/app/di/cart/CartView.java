package app.di.cart;

import android.content.Intent;

import app.cart.item.CartItemListener;
import location.UiLocation;
import allalor.BaseView;

/**
 * Also a CartItemListener, so any implementation receives cart item callbacks as well as these
 * view calls.
 */
public interface CartView extends BaseView, CartItemListener {

    void showAddressSelector();

    void showCheckout();

    void showError();

    void showCartItems();

    void showCartEmpty();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void selectTimeSlot(long time);

    void showCouponApplied(UiLocation code, long couponId, boolean applied);

    void showEmptyState();

    void showPaymentDetails(String title, String subtitle, String icon);

    void onViewCreated();

    void checkout();

    void clearCart();
}
