/*
 * Row wrapping a list of OrderRow entries with view type 7; the list reference is stored and
 * returned unchanged.
 */
package rows;

import app.cart.model.OrderRow;

import java.util.List;

public class ItemListType7 implements ListItem {

  private List<OrderRow> items;

  public ItemListType7(List<OrderRow> items) {
    this.items = items;
  }

  @Override
  public int getViewType() {
    return 7;
  }

  public List<OrderRow> getItems() {
    return items;
  }
}
