/*
 * Adapts a list of MenuItem2 rows into four kinds of row: header, option group, subtractions text
 * field and single option. Each item's getViewType picks a layout and a holder class, and
 * bindViewHolder casts both the holder and the item to the matching pair before binding. User
 * actions flow back through the two listeners passed to the constructor: text edits go to
 * SubtractionsListener, and taps on groups and options go to OptionListener.
 */
package com.qualafen.pelteria.ui.evnerel.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.evnerel.list.view.optiongroup.OptionGroupView;

import adapter.BaseAdapter;
import app.ui.list.BaseViewHolder;
import app.order.model.HeaderItem;
import app.order.model.MenuItem2;
import app.order.model.OptionItem;
import app.order.model.OrderItem;
import app.order.model.SectionItem;

public class MenuItemAdapter extends BaseAdapter<MenuItem2, BaseViewHolder<? extends MenuItem2>> {
    private final SubtractionsListener subtractionsListener;
    private final OptionListener optionListener;

    public MenuItemAdapter(Context context, SubtractionsListener subtractionsListener, OptionListener optionListener) {
        super(context);
        this.subtractionsListener = subtractionsListener;
        this.optionListener = optionListener;
    }

    /**
     * The item itself decides its row kind, and the value must be 0 to 3 or getLayoutId throws.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Maps a view type to its row layout; for example, type 2 gives item_menu_subtractions, and
     * any other number throws IllegalStateException.
     */
    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0: // header
                return R.layout.item_menu_header;
            case 1: // option group
                return R.layout.item_menu_optional;
            case 2: // subtractions
                return R.layout.item_menu_subtractions;
            case 3: // option item
                return R.layout.item_menu_option_v2;
            default:
                throw new IllegalStateException("unknown viewtype");
        }
    }

    /**
     * Holder classes follow the same numbering as getLayoutId, so the view passed in is the layout
     * chosen there for that type. Every holder created shares the same two listeners.
     */
    @Override
    public BaseViewHolder<? extends MenuItem2> createViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(view);
            case 1:
                return new OptionGroupViewHolder(view, optionListener);
            case 2:
                return new SubtractionsViewHolder(view, subtractionsListener);
            case 3:
                return new OptionalItemViewHolder(view, optionListener);
            default:
                throw new IllegalStateException("unknown viewtype");
        }
    }

    /**
     * Each item's class must match its view type: type 0 needs a HeaderItem, 1 an OrderItem, 2 a
     * SectionItem and 3 an OptionItem. A mismatch fails with ClassCastException.
     */
    @Override
    protected void bindViewHolder(BaseViewHolder<? extends MenuItem2> holder, MenuItem2 item, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((HeaderViewHolder) holder).bind((HeaderItem) item);
                break;
            case 1:
                ((OptionGroupViewHolder) holder).bind((OrderItem) item);
                break;
            case 2:
                ((SubtractionsViewHolder) holder).bind((SectionItem) item);
                break;
            case 3:
                ((OptionalItemViewHolder) holder).bind((OptionItem) item);
                break;
            default:
                throw new IllegalStateException("unknown viewtype");
        }
    }

    /**
     * Shows a header's title, label and subtitle in the name, price and description views.
     */
    static class HeaderViewHolder extends BaseViewHolder<HeaderItem> {
        @BindView(R.id.tv_name)
        TextView name;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.tv_description)
        TextView description;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HeaderItem header) {
            name.setText(header.getTitle());
            price.setText(header.getLabel());
            description.setText(header.getSubtitle());
        }
    }

    /**
     * Holds the free-text subtractions field and reports each change of its text to the shared
     * SubtractionsListener.
     */
    static class SubtractionsViewHolder extends BaseViewHolder<SectionItem> {
        private final SubtractionsListener subtractionsListener;

        @BindView(R.id.et_subtractions)
        TextInputEditText etSubtractions;

        SubtractionsViewHolder(View view, SubtractionsListener subtractionsListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.subtractionsListener = subtractionsListener;
        }

        public void bind(SectionItem item) {
            // Setting the text triggers the text watcher, so each bind reports the item's title to
            // the listener as a change.
            etSubtractions.setText(item.getTitle());
        }

        @OnTextChanged(R.id.et_subtractions)
        void onSubtractionsTextChanged(CharSequence text) {
            subtractionsListener.onSubtractionsChanged(text);
        }
    }

    /**
     * Shows one option with a checkbox; tapping either the box or the whole row reports the option
     * through onOptionSelected.
     */
    static class OptionalItemViewHolder extends BaseViewHolder<OptionItem> {
        private final OptionListener optionListener;

        @BindView(R.id.tv_name)
        TextView name;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.cb_selected)
        CheckBox selected;

        public OptionalItemViewHolder(View itemView, OptionListener optionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.optionListener = optionListener;
        }

        public void bind(OptionItem item) {
            selected.setChecked(item.isEnabled());
            // Listeners are replaced on each bind, so a recycled holder reports the item it now
            // shows, not an earlier one.
            selected.setOnClickListener(view -> onCheckboxClicked(item, view));
            name.setText(item.getTitle());
            price.setText(item.getDescription());
            itemView.setOnClickListener(view -> onItemClicked(item, view));
        }

        private void onCheckboxClicked(OptionItem item, View view) {
            optionListener.onOptionSelected(item);
        }

        private void onItemClicked(OptionItem item, View view) {
            optionListener.onOptionSelected(item);
        }
    }

    /**
     * The whole row is an OptionGroupView, so this holder binds no child views itself and leaves
     * the display to that view.
     */
    static class OptionGroupViewHolder extends BaseViewHolder<OrderItem> {
        private final OptionListener optionListener;
        private final OptionGroupView optionGroupView;

        OptionGroupViewHolder(View itemView, OptionListener optionListener) {
            super(itemView);
            // The cast needs the root of the type 1 layout to be an OptionGroupView; otherwise
            // creating the holder throws ClassCastException.
            optionGroupView = (OptionGroupView) itemView;
            this.optionListener = optionListener;
        }

        public void bind(OrderItem item) {
            optionGroupView.setOptionGroup(item);
            // A tap anywhere on the group view reports the bound OrderItem through
            // onOptionGroupSelected.
            optionGroupView.setOnClickListener(view -> onOptionGroupClicked(item, view));
        }

        private void onOptionGroupClicked(OrderItem item, View view) {
            optionListener.onOptionGroupSelected(item);
        }
    }

    public interface SubtractionsListener {
        void onSubtractionsChanged(CharSequence changedText);
    }

    /**
     * A group row passes its OrderItem, and an option row passes its OptionItem.
     */
    public interface OptionListener {
        void onOptionGroupSelected(OrderItem item);

        void onOptionSelected(OptionItem item);
    }
}
