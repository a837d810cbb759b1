/*
 * Holds the same CardPaymentInfo list shape as ItemListType4 but reports view type 6, so the two
 * differ only by view type.
 */
package rows;

import java.util.List;

public class ItemListType6 implements ListItem {

  private final List<CardPaymentInfo> items;

  public ItemListType6(List<CardPaymentInfo> items) {
    this.items = items;
  }

  @Override
  public int getViewType() {
    return 6;
  }

  public List<CardPaymentInfo> getItems() {
    return items;
  }
}
