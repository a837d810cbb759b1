/*
 * Inflates one item_pricing_line layout per PriceRow, injects each new PricingLineItemView through
 * an injector the builder creates for it, and binds by handing each holder's view its PriceRow.
 */
package pricing;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view.PricingLineItemView;

import adapter.BaseAdapter;
import app.ui.list.BaseViewHolder;
import dispatch.PricingLineItemInjector;
import rows.PriceRow;

/**
 * The price lines of an order's details (subtotal, tax, discounts, total), one PricingLineItemView
 * each, injected through the builder the pricing container hands in.
 */
public class PricingItemsAdapter extends BaseAdapter<PriceRow, PricingItemsAdapter.PricingLineViewHolder> {

  private final PricingLineItemInjector.Builder pricingLineItemFactory;

  public PricingItemsAdapter(Context context, PricingLineItemInjector.Builder pricingLineItemFactory) {
    super(context);
    this.pricingLineItemFactory = pricingLineItemFactory;
  }

  @Override protected int getLayoutRes(int viewType) {
    // Every view type shares this one layout.
    return R.layout.item_pricing_line;
  }

  @Override protected PricingLineViewHolder createViewHolder(View itemView, int viewType) {
    // The cast needs the layout's root to be a PricingLineItemView.
    PricingLineItemView lineView = (PricingLineItemView) itemView;
    // Injection runs once per created view, before any bind, so recycled holders keep their
    // members.
    lineView.injectMembers(pricingLineItemFactory.create(lineView));
    return new PricingLineViewHolder(lineView);
  }

  @Override protected void bindViewHolder(PricingLineViewHolder holder, PriceRow row, int position) {
    // Binding only passes the row to the view, whatever its position.
    holder.lineView.bindLineItem(row);
  }

  static class PricingLineViewHolder extends BaseViewHolder<PriceRow> {
    private final PricingLineItemView lineView;

    PricingLineViewHolder(PricingLineItemView lineView) {
      super(lineView);
      this.lineView = lineView;
    }
  }
}
