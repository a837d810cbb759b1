/*
 * Adapter for the coupon list that maps each item's getItemType() to a layout and a holder. Type 0
 * is a section header bound from a CouponPlaceholderItem, and types 1 and 2 both render a UiCoupon
 * through a CouponView. onCreateViewHolder inflates the layout, injects coupon views through a
 * subcomponent builder, then delegates to createViewHolder. bindViewHolder later casts the holder
 * and the item by the same type code. getLayoutResource, createViewHolder and bindViewHolder each
 * throw IllegalStateException for any other code.
 */
package coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view.CouponView;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponPlaceholderItem;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;

import javax.inject.Provider;

import coupons.CouponViewSubcomponent;
import adapter.BaseAdapter;
import app.ui.list.BaseViewHolder;

public class CouponListAdapter extends BaseAdapter<CouponItem, BaseViewHolder<? extends CouponItem>> {

    /**
     * Asked for a builder once for each coupon row created, so each CouponView gets its own
     * injector.
     */
    private final Provider<CouponViewSubcomponent.Builder> couponViewProvider;

    public CouponListAdapter(Context context, Provider<CouponViewSubcomponent.Builder> couponViewProvider) {
        super(context);
        this.couponViewProvider = couponViewProvider;
    }

    /**
     * This code picks both the layout and the binding, so an item's type must stay 0, 1 or 2.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public int getLayoutResource(int viewType) {
        switch (viewType) {
            // coupon rows
            case 1:
            case 2:
                return R.layout.item_coupon;

            // section header
            case 0:
                return R.layout.item_coupons_header;

            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder<? extends CouponItem> createViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
                return new CouponViewHolder(itemView);

            case 0:
                return new HeaderViewHolder(itemView);

            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    /**
     * Switches on the item's own type. This matches the holder only because the holder was created
     * for getItemViewType at this same position; a mismatch fails the casts below with
     * ClassCastException.
     */
    @Override
    protected void bindViewHolder(BaseViewHolder<? extends CouponItem> holder, CouponItem couponItem, int position) {
        switch (couponItem.getItemType()) {
            case 1:
            case 2:
                CouponViewHolder couponHolder = (CouponViewHolder) holder;
                UiCoupon coupon = (UiCoupon) couponItem;
                couponHolder.bind(coupon);
                break;
            case 0:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                CouponPlaceholderItem placeholderItem = (CouponPlaceholderItem) couponItem;
                headerHolder.bind(placeholderItem);
                break;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder<? extends CouponItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent only supplies layout params here; passing false leaves adding the row to the list
        // itself.
        View v = inflater.inflate(getLayoutResource(viewType), parent, false);
        // Header rows (type 0) pass through with no injection. For coupon rows the root of
        // item_coupon must be a CouponView, or the cast throws ClassCastException.
        switch (viewType) {
            case 2:
            case 1:
                // coupon views get their dependencies injected on creation
                dagger.android.AndroidInjector<CouponView> component =
                        couponViewProvider.get().create((CouponView) v);
                ((CouponView) v).inject(component);
        }
        return createViewHolder(v, viewType);
    }

    static class HeaderViewHolder extends BaseViewHolder<CouponPlaceholderItem> {

        private final TextView headerText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root is itself the text view, so item_coupons_header must have a
            // TextView root.
            this.headerText = (TextView) itemView;
        }

        @Override
        public void bind(CouponPlaceholderItem item) {
            headerText.setText(item.getValue());
        }

    }

    static class CouponViewHolder extends BaseViewHolder<UiCoupon> {

        private final CouponView couponView;

        CouponViewHolder(View itemView) {
            super(itemView);
            // Holds the row root as the CouponView, relying on the same item_coupon root used for
            // injection.
            this.couponView = (CouponView) itemView;
        }

        public void bind(UiCoupon model) {
            couponView.showCoupon(model);
        }
    }
}
