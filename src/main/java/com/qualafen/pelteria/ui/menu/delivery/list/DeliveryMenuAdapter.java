package com.qualafen.pelteria.ui.menu.delivery.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

import adapter.BaseAdapter;
import app.delivery.menu.ItemClickListener;
import imageloading.ImageLoader;
import listitems.LabelItemModel;
import listitems.ListItem;
import listitems.ListItemModel;

/**
 * Delivery menu rows: view type 0 is a menu (section) label, 1 a menu item. A tap on an item row
 * reports its adapter position to the listener.
 */
public class DeliveryMenuAdapter extends BaseAdapter<ListItem, RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    private final ItemClickListener itemClickListener;

    public DeliveryMenuAdapter(Context context, ImageLoader imageLoader, ItemClickListener itemClickListener) {
        super(context);
        this.imageLoader = imageLoader;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.menu_popup_list_item_simple;
            case 1:
                return R.layout.item_menu_header;
            default:
                throw new IllegalStateException("unknown viewtype");
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new LabelViewHolder(view);
            case 1:
                return new ItemViewHolder(view);
            default:
                throw new IllegalStateException("unknown viewtype");
        }
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position) {
        if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).bind((LabelItemModel) item);
        } else {
            ((ItemViewHolder) holder).bind((ListItemModel) item);
        }
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        LabelViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
        }

        void bind(LabelItemModel item) {
            title.setText(item.getLabel());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;
        private final TextView description;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            price = view.findViewById(R.id.tv_price);
            description = view.findViewById(R.id.tv_description);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        void bind(ListItemModel item) {
            name.setText(item.getTitle());
            price.setText(item.getPrice());
            description.setText(item.getDescription() != null ? item.getDescription() : item.getSubtitle());
        }
    }
}
