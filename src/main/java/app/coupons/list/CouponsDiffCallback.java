/*
 * Compares two snapshots of coupon list items for RecyclerView's DiffUtil, handling UiCoupon
 * entries (the coupon and available-coupons view types) and CouponPlaceholderItem entries
 * separately. areItemsTheSame matches items first by view type and then by coupon id or
 * placeholder value, and areContentsTheSame falls back to equals on the same two classes. The
 * lists are held as given, so they must not change while a diff is running.
 */
package app.coupons.list;

import androidx.recyclerview.widget.DiffUtil;

import app.password.validation.CollectionUtils;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponPlaceholderItem;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;

import java.util.List;

public class CouponsDiffCallback extends DiffUtil.Callback {

    private final List<CouponItem> oldItems;
    private final List<CouponItem> newItems;

    public CouponsDiffCallback(List<CouponItem> oldItems, List<CouponItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * DiffUtil only calls this for pairs that areItemsTheSame accepted, so both items share a view
     * type and the cast chosen from the old item also fits the new one.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItems.get(oldItemPosition).getItemType() == CouponItem.VIEW_TYPE_COUPON
                || oldItems.get(oldItemPosition).getItemType() == CouponItem.VIEW_TYPE_AVAILABLE_COUPONS) {

            return ((UiCoupon) oldItems.get(oldItemPosition)).equals((UiCoupon) newItems.get(newItemPosition));
        }

        return ((CouponPlaceholderItem) oldItems.get(oldItemPosition)).equals((CouponPlaceholderItem) newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        CouponItem oldItem = oldItems.get(oldItemPosition);
        CouponItem newItem = newItems.get(newItemPosition);
        // Returning early on differing types keeps the casts below from mixing a coupon with a
        // placeholder.
        if (oldItem.getItemType() != newItem.getItemType()) {
            return false;
        }

        if (oldItem.getItemType() == CouponItem.VIEW_TYPE_COUPON ||
                oldItem.getItemType() == CouponItem.VIEW_TYPE_AVAILABLE_COUPONS) {
            UiCoupon oldCoupon = (UiCoupon) oldItem;
            UiCoupon newCoupon = (UiCoupon) newItem;
            return oldCoupon.getId() == newCoupon.getId();
        }
        CouponPlaceholderItem oldItemPlaceholder = (CouponPlaceholderItem) oldItem;
        CouponPlaceholderItem newItemPlaceholder = (CouponPlaceholderItem) newItem;
        return oldItemPlaceholder.getValue() == newItemPlaceholder.getValue();
    }

    @Override
    public int getNewListSize() {
        return CollectionUtils.size(newItems);
    }

    @Override
    public int getOldListSize() {
        return CollectionUtils.size(oldItems);
    }
}
