package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model;

/**
 * A row of the coupons list; rows sort among themselves and choose their view by item type.
 */
public interface CouponListItem extends Comparable<CouponListItem> {

    int getItemType();
}
