/*
 * Room database for the app's local storage. Room generates the concrete subclass and an
 * implementation behind each abstract accessor. Each accessor hands out one data access object for
 * its own concern, such as cart, pickup, payment, orders, subsidy, coupons and logs.
 */
package com.qualafen.pelteria.data.room;

import app.cart.dao.AccountDao;
import app.cart.dao.CartRepository;
import app.cart.dao.CouponDao;
import app.cart.dao.ExpirableItemStore;
import app.cart.dao.FluentLogDao;
import app.cart.dao.Flushable;
import app.cart.dao.OrderRepository;
import app.cart.dao.PaymentRepository;
import app.cart.dao.PickupRepository;
import app.cart.dao.SelectionGroupStore;
import app.cart.dao.SubsidyDao;

import androidx.room.RoomDatabase;

public abstract class PelteriaLocalDatabase extends RoomDatabase {
    /**
     * Room requires each accessor to stay an abstract method with no arguments so it can generate
     * the implementation.
     */
    public abstract CartRepository cartRepository();

    public abstract PickupRepository pickupRepository();

    public abstract PaymentRepository paymentRepository();

    public abstract AccountDao accountDao();

    public abstract ExpirableItemStore expirableItemStore();

    public abstract SelectionGroupStore selectionGroupStore();

    public abstract Flushable flushable();

    public abstract OrderRepository orderRepository();

    public abstract SubsidyDao subsidyDao();

    public abstract CouponDao couponDao();

    public abstract FluentLogDao fluentLogDao();
}
