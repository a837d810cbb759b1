/*
 * Row holding a list of PriceRow entries with view type 5; the passed list is stored as is.
 */
package rows;

import java.util.List;

public class ItemListType5 implements ListItem {

  private final List<PriceRow> items;

  public ItemListType5(List<PriceRow> items) {
    this.items = items;
  }

  @Override
  public int getViewType() {
    return 5;
  }

  public List<PriceRow> getItems() {
    return items;
  }
}
