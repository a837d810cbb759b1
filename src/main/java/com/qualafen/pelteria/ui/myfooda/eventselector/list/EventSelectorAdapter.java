/*
 * Shows a list of EventSelectorItem as header rows and event rows. Each item's getType decides the
 * row's view type, which picks both the layout and the holder class. When binding, the adapter
 * switches on the item's type again and casts holder and item to the matching pair. Each switch
 * throws IllegalArgumentException for any type other than 0 or 1.
 */
package com.qualafen.pelteria.ui.myfooda.eventselector.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.model.EventSelectorEventItem;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.model.EventSelectorHeaderItem;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.model.EventSelectorItem;
import com.qualafen.pelteria.view.recycler.BaseRecyclerAdapter;
import com.qualafen.pelteria.view.recycler.holder.BaseViewHolder;

/**
 * Adapter for the event selector list. View type 0 is a header, view type 1 is an event.
 */
public class EventSelectorAdapter extends BaseRecyclerAdapter<EventSelectorItem,
    BaseViewHolder<? extends EventSelectorItem>> {

  public EventSelectorAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes straight from the item, so an item with type 1 gets item_event_selector_event
    // and an EventViewHolder.
    return items.get(position).getType();
  }

  @Override
  public int getLayoutResource(int viewType) {
    switch (viewType) {
      case 0:
        return R.layout.item_event_selector_header;
      case 1:
        return R.layout.item_event_selector_event;
      default:
        throw new IllegalArgumentException("unknown viewtype");
    }
  }

  @Override
  public BaseViewHolder<? extends EventSelectorItem> createViewHolder(View view, int viewType) {
    switch (viewType) {
      case 0:
        return new HeaderViewHolder(view);
      case 1:
        return new EventViewHolder(view);
      default:
        throw new IllegalArgumentException("unknown viewtype");
    }
  }

  @Override
  protected void bindViewHolder(BaseViewHolder<? extends EventSelectorItem> holder,
      EventSelectorItem item, int position) {

    // The casts assume the item at this position reports the same type it had in getItemViewType;
    // an item whose class doesn't match its type would fail with ClassCastException.
    switch (item.getType()) {
      case 0:
        ((HeaderViewHolder) holder).bindItem((EventSelectorHeaderItem) item);
        break;
      case 1:
        ((EventViewHolder) holder).bindItem((EventSelectorEventItem) item);
        break;
      default:
        throw new IllegalArgumentException("unknown viewtype");
    }
  }

  static class EventViewHolder extends BaseViewHolder<EventSelectorEventItem> {

    @BindView(R.id.delivery)
    TextView delivery;

    @BindView(R.id.location)
    TextView location;

    EventViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    /**
     * Setting the selected flag on both TextViews keeps their selected state in line with the
     * item.
     */
    protected void bindItem(EventSelectorEventItem item) {
      delivery.setText(item.getDeliveryText());
      location.setText(item.getLocationText());

      delivery.setSelected(item.isSelected());
      location.setSelected(item.isSelected());
    }
  }

  static class HeaderViewHolder extends BaseViewHolder<EventSelectorHeaderItem> {

    private TextView text;

    HeaderViewHolder(View itemView) {
      super(itemView);

      // The header layout's root view must itself be a TextView, or this cast fails.
      text = (TextView) itemView;
    }

    protected void bindItem(EventSelectorHeaderItem item) {
      text.setText(item.getTitle());
    }
  }
}
