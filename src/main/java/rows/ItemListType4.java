/*
 * Row holding a list of CardPaymentInfo with view type 4; the given list reference is stored
 * without copying.
 */
package rows;

import java.util.List;

public class ItemListType4 implements ListItem {

  private final List<CardPaymentInfo> items;

  public ItemListType4(List<CardPaymentInfo> items) {
    this.items = items;
  }

  @Override
  public int getViewType() {
    return 4;
  }

  public List<CardPaymentInfo> getItems() {
    return items;
  }
}
