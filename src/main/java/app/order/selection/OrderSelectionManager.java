/*
 * Keeps the order items of one selection, keyed by id in a SparseArrayCompat, along with one
 * free-text note. attachItems scans a mixed menu list and registers each entry of view type 1
 * after setting its note. The query methods then read that map. isAllSelected checks each item
 * against ItemValidator, and the id getters flatten the enabled children or options of all items.
 */
package app.order.selection;

import android.content.res.Resources;

import androidx.collection.SparseArrayCompat;

import app.cart.mapping.CartItemMapper;
import app.order.model.MenuItem2;
import app.order.model.OptionItem;
import app.order.model.OrderItem;
import app.password.validation.ItemValidator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OrderSelectionManager {
  private final SparseArrayCompat<OrderItem> items;
  private final CartItemMapper cartItemMapper;
  private final Resources resources;

  /**
   * This note belongs to the whole selection, separate from the per-item notes set in attachItems.
   */
  private String note;

  public OrderSelectionManager(CartItemMapper cartItemMapper,
      Resources resources) {
    this.items = new SparseArrayCompat<>();
    this.note = null;
    this.cartItemMapper = cartItemMapper;
    this.resources = resources;
  }

  /**
   * Only enabled entries are kept; for example, options with ids 3 (enabled) and 4 (disabled) give
   * [3].
   */
  private List<Long> collectIds(List<OptionItem> menuItem2s) {
    List<Long> data = new ArrayList<>();
    for (OptionItem item : menuItem2s) {
      if (item.isEnabled()) {
        data.add(item.getId());
      }
    }
    return data;
  }

  public void addItem(OrderItem item) {
    // The long id is narrowed to an int key, and an item whose key already exists replaces the
    // earlier one.
    items.put((int) item.getId(), item);
  }

  public List<MenuItem2> attachItems(List<MenuItem2> items) {
    OrderItem orderItem;
    for (MenuItem2 item : items) {
      // view type 1 marks an order item
      if (item.getViewType() == 1) {
        orderItem = (OrderItem) item;
        // Any note already on the item is overwritten with the validation message built by
        // cartItemMapper.
        orderItem.setNote(cartItemMapper.buildValidationMessage(orderItem));
        addItem(orderItem);
      }
    }
    // The input list itself is returned, and its order and membership are unchanged.
    return items;
  }

  /**
   * An item counts as valid only when its count, priority and limit all pass the validator for
   * that item's state. With no items the method returns true, since 0 equals 0.
   */
  public boolean isAllSelected() {
    OrderItem item;
    boolean isValid;
    int isAllSelected = 0;
    for (int i = 0; i < items.size(); i++) {
      item = items.valueAt(i);

      int state = ItemValidator.stateOf(item);

      boolean isCountValid = ItemValidator.isCountValid(state, item.getCount());
      boolean isPriorityValid = ItemValidator.isPriorityValid(state, item.getPriority());
      boolean isLimitValid = ItemValidator.isLimitValid(state, item.getLimit());

      isValid = isCountValid && isPriorityValid && isLimitValid;
      isAllSelected += isValid ? 1 : 0;
    }
    // For example, 3 items with 2 valid give 2 != 3, so the method returns false.
    return isAllSelected == items.size();
  }

  public OrderItem getItem(int key) {
    return items.get(key);
  }

  public List<OrderItem> getItems() {
    // A fresh list in ascending key order, so changing it does not alter the stored items.
    List<OrderItem> items = new LinkedList<>();
    for (int i = 0; i < this.items.size(); i++) {
      items.add(this.items.valueAt(i));
    }
    return items;
  }

  public List<Long> getSelectedIds() {
    List<Long> data = new ArrayList<>();
    for (int i = 0; i < this.items.size(); i++) {
      // Children feed the selected ids here, while getOtherIds reads options, both filtered by
      // collectIds.
      data.addAll(collectIds(items.valueAt(i).getChildren()));
    }
    return data;
  }

  public List<Long> getOtherIds() {
    List<Long> data = new ArrayList<>();
    for (int i = 0; i < this.items.size(); i++) {
      data.addAll(collectIds(items.valueAt(i).getOptions()));
    }
    return data;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }
}
