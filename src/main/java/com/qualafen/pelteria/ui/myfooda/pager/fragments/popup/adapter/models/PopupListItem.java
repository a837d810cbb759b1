package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models;

/**
 * A row of the pop-up list; the list sorts its rows and picks each row's view by its type.
 */
public interface PopupListItem extends Comparable<PopupListItem> {

    int getListItemType();
}
