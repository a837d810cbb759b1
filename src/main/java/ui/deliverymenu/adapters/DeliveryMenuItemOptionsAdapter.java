/*
 * List adapter showing OptionItem rows, each inflated from item_menu_option and given its own
 * DeliveryOptionInjector before binding. createViewHolder runs once per created view, while
 * bindViewHolder only pushes the current option into that view.
 */
package ui.deliverymenu.adapters;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView;

import app.deliveryoption.DeliveryOptionInjector;

import app.order.model.OptionItem;

import app.ui.list.BaseViewHolder;

import adapter.BaseAdapter;

public class DeliveryMenuItemOptionsAdapter extends BaseAdapter<OptionItem, DeliveryMenuItemOptionsAdapter.OptionViewHolder> {

  private final DeliveryOptionInjector.Builder optionViewFactory;

  public DeliveryMenuItemOptionsAdapter(Context context, DeliveryOptionInjector.Builder optionViewFactory) {
    super(context);
    this.optionViewFactory = optionViewFactory;
  }

  @Override public int getLayoutRes(int viewType) {
    return R.layout.item_menu_option;
  }

  @Override public OptionViewHolder createViewHolder(View itemView, int viewType) {
    // The layout root must be a DeliveryMenuItemOptionView; any other root makes this cast throw
    // ClassCastException.
    DeliveryMenuItemOptionView optionView = (DeliveryMenuItemOptionView) itemView;
    // A new component is built for each view holder, and the view is injected before the holder
    // exists, so its dependencies are in place before any bind.
    DeliveryOptionInjector appComponent = (DeliveryOptionInjector) optionViewFactory.create(optionView);
    optionView.inject(appComponent);
    return new OptionViewHolder(optionView);
  }

  @Override protected void bindViewHolder(OptionViewHolder holder, OptionItem option, int idx) {
    holder.bindOption(option);
  }

  static class OptionViewHolder extends BaseViewHolder<OptionItem> {
    private final DeliveryMenuItemOptionView optionView;

    OptionViewHolder(DeliveryMenuItemOptionView optionView) {
      super(optionView);
      this.optionView = optionView;
    }

    protected void bindOption(OptionItem option) {
      this.optionView.refreshOption(option);
    }
  }
}
