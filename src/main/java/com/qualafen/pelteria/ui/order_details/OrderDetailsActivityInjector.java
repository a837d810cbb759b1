/*
 * Static setters fill the injectable fields of OrderDetailsActivity from outside the class: the
 * presenter, the fragment injector and seven subcomponent builders. Each method writes its
 * argument straight into the field of the given activity, with no check and no return value, so
 * those fields must be visible within this package. A later call overwrites whatever an earlier
 * one stored. The methods share no state and can run in any order, since each touches a different
 * field.
 */
package com.qualafen.pelteria.ui.order_details;

import androidx.fragment.app.Fragment;

import app.di.restaurant.CartComponent;
import app.orderdetails.footer.OrderDetailsFooterItemViewSubcomponent;
import app.orders.OrderDetailsView;
import app.paymentdetail.PaymentDetailInjector;
import app.points.PointsEarnedItemSubcomponent;

import dagger.android.DispatchingAndroidInjector;

import dispatch.PricingLineItemInjector;
import mobileheader.MobileOrderDetailsHeaderSubcomponent;
import orderitemdetail.FeedbackComponent;

/** Member injection helpers for {@link OrderDetailsActivity}: each assigns one field. */
public final class OrderDetailsActivityInjector {
    /**
     * A null presenter is stored as null, because nothing here checks the argument.
     */
    public static void injectPresenter(OrderDetailsActivity instance, OrderDetailsView presenter) {
        instance.presenter = presenter;
    }

    /**
     * The injector's type argument is the androidx Fragment, matching the import, not the
     * framework fragment class.
     */
    public static void injectFragmentInjector(OrderDetailsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * Each builder is stored as given, and no subcomponent is built here. The same holds for the
     * builder setters below.
     */
    public static void injectRestaurantDetailsBuilder(OrderDetailsActivity instance, CartComponent.RestaurantDetailsBuilder builder) {
        instance.restaurantDetailsBuilder = builder;
    }

    public static void injectPointsEarnedBuilder(OrderDetailsActivity instance, PointsEarnedItemSubcomponent.PointsEarnedItemSubcomponentBuilder builder) {
        instance.pointsEarnedBuilder = builder;
    }

    public static void injectFooterBuilder(OrderDetailsActivity instance, OrderDetailsFooterItemViewSubcomponent.Builder builder) {
        instance.footerBuilder = builder;
    }

    public static void injectRestaurantContainerBuilder(OrderDetailsActivity instance, FeedbackComponent.RestaurantContainerBuilder builder) {
        instance.restaurantContainerBuilder = builder;
    }

    public static void injectPricingLineItemBuilder(OrderDetailsActivity instance, PricingLineItemInjector.Builder builder) {
        instance.pricingLineItemBuilder = builder;
    }

    public static void injectPaymentDetailBuilder(OrderDetailsActivity instance, PaymentDetailInjector.Builder builder) {
        instance.paymentDetailBuilder = builder;
    }

    public static void injectMobileHeaderBuilder(OrderDetailsActivity instance, MobileOrderDetailsHeaderSubcomponent.MobileHeaderBuilder builder) {
        instance.mobileHeaderBuilder = builder;
    }
}
