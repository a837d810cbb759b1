package app.ui.itemview;

import android.view.LayoutInflater;

import data.ItemData;
import viewmodel.ItemViewModel;
import zr.a_2;

/**
 * Each get() call builds a new ItemView, reading a fresh value from all three fields' get() on
 * every call.
 */
public final class ItemViewFactory implements a_2<ItemView> {
    private final a_2<ItemData> dataProvider;
    private final a_2<LayoutInflater> inflaterProvider;
    private final a_2<ItemViewModel> viewModelProvider;

    public ItemViewFactory(
            a_2<ItemData> itemProvider, a_2<LayoutInflater> inflaterProvider, a_2<ItemViewModel> viewModelProvider) {
        this.dataProvider = itemProvider;
        this.inflaterProvider = inflaterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ItemView get() {
        return newItemView(dataProvider.get(), inflaterProvider.get(), viewModelProvider.get());
    }

    public static ItemViewFactory create(
            a_2<ItemData> itemProvider, a_2<LayoutInflater> inflaterProvider, a_2<ItemViewModel> viewModelProvider) {
        return new ItemViewFactory(itemProvider, inflaterProvider, viewModelProvider);
    }

    /**
     * Static so a caller that already holds the three values can build an ItemView without a
     * factory instance.
     */
    public static ItemView newItemView(ItemData data, LayoutInflater inflater, ItemViewModel viewModel) {
        return new ItemView(data, inflater, viewModel);
    }
}
