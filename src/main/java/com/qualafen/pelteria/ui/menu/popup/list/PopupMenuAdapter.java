/*
 * A RecyclerView adapter over MenuItem2 rows of two kinds, chosen by each item's getItemType: 0 is
 * a menu item shown in a PopupMenuListItemView driven by an injected item presenter, 1 is a
 * section header showing a title. The same type value picks the layout in getItemLayout, the
 * holder in onCreateViewHolder and the casts in onBindViewHolder, so those three switches must
 * stay in step; any other value throws IllegalArgumentException.
 */
package com.qualafen.pelteria.ui.menu.popup.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.menu.popup.list.model.MenuItem2;
import com.qualafen.pelteria.ui.menu.popup.list.model.MenuListItem;
import com.qualafen.pelteria.ui.menu.popup.list.model.MenuSectionItem;
import com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item.PopupMenuListItemContract;
import com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item.PopupMenuListItemView;
import com.qualafen.pelteria.view.recycler.BaseRecyclerAdapter;
import com.qualafen.pelteria.view.recycler.holder.BaseViewHolder;

public class PopupMenuAdapter extends BaseRecyclerAdapter<MenuItem2, BaseViewHolder> {

    /**
     * Shared by every row; onCreateViewHolder asks it to create one injector per item view.
     */
    private final PopupMenuListItemContract.ItemPresenter itemPresenter;

    public PopupMenuAdapter(final Context context,
                            PopupMenuListItemContract.ItemPresenter itemPresenter) {
        super(context);
        this.itemPresenter = itemPresenter;
    }

    @Override
    public int b(final int position) {
        // Example: if the item at position 3 reports type 1, the row uses
        // menu_popup_list_item_simple and a SectionHeaderViewHolder.
        return items.get(position).getItemType();
    }

    // view type 0 is a menu item, 1 is a section header
    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.menu_popup_list_item;
            case 1:
                return R.layout.menu_popup_list_item_simple;
            default:
                throw new IllegalArgumentException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final View view, final int itemViewType) {
        switch (itemViewType) {
            case 0:
                PopupMenuListItemView itemView = (PopupMenuListItemView) view;
                // Injection gives the view its presenter before any bind, since accept and
                // onAttachedToWindow both use it.
                itemView.inject(itemPresenter.create(itemView));
                return new ItemViewHolder(itemView);
            case 1:
                return new SectionHeaderViewHolder(view);
            default:
                throw new IllegalArgumentException("unknown view type");
        }
    }

    @Override
    protected void onBindViewHolder(final BaseViewHolder holder,
                                    final MenuItem2 item,
                                    final int position) {
        // Type 0 items must be MenuListItem and type 1 MenuSectionItem, else these casts throw
        // ClassCastException; the holder cast holds only while the holder was created for this
        // same type.
        switch (item.getItemType()) {
            case 0:
                ((ItemViewHolder) holder).bind((MenuListItem) item);
                break;
            case 1:
                ((SectionHeaderViewHolder) holder).bind((MenuSectionItem) item);
                break;
            default:
                throw new IllegalArgumentException("unknown view type");
        }
    }

    static class SectionHeaderViewHolder extends BaseViewHolder<MenuSectionItem> {

        @BindView(R.id.tv_title)
        TextView title;

        SectionHeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MenuSectionItem item) {
            title.setText(item.getTitle());
        }

    }

    static class ItemViewHolder extends BaseViewHolder<MenuListItem> {

        private PopupMenuListItemView listItemView;

        ItemViewHolder(final View itemView) {
            super(itemView);
            // The row view itself is the PopupMenuListItemView, so the holder casts it once and
            // keeps it.
            listItemView = (PopupMenuListItemView) itemView;
        }

        protected void bind(MenuListItem listItem) {
            // Binding is left to the view, which forwards the item to its presenter.
            listItemView.accept(listItem);
        }
    }

}
