/*
 * Javax provider that builds a new ItemView on every get call, taking ItemData, a LayoutInflater
 * and an ItemViewModel from its three providers and passing them to newItemView in that order. The
 * constructor stores its itemProvider argument in the dataProvider field. newItemView is static,
 * so it can build an ItemView directly from values already at hand, without any provider.
 */
package app.ui.itemview;

import android.view.LayoutInflater;

import data.ItemData;
import viewmodel.ItemViewModel;
import javax.inject.Provider;

public final class ItemViewFactory implements Provider<ItemView> {
    private final Provider<ItemData> dataProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<ItemViewModel> viewModelProvider;

    public ItemViewFactory(
            Provider<ItemData> itemProvider, Provider<LayoutInflater> inflaterProvider, Provider<ItemViewModel> viewModelProvider) {
        this.dataProvider = itemProvider;
        this.inflaterProvider = inflaterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ItemView get() {
        return newItemView(dataProvider.get(), inflaterProvider.get(), viewModelProvider.get());
    }

    public static ItemViewFactory create(
            Provider<ItemData> itemProvider, Provider<LayoutInflater> inflaterProvider, Provider<ItemViewModel> viewModelProvider) {
        return new ItemViewFactory(itemProvider, inflaterProvider, viewModelProvider);
    }

    public static ItemView newItemView(ItemData data, LayoutInflater inflater, ItemViewModel viewModel) {
        return new ItemView(data, inflater, viewModel);
    }
}
