/*
 * Row of view type 3 that carries no data.
 */
package rows;

public class ItemType3 implements ListItem {

  public ItemType3() {
  }

  @Override
  public int getViewType() {
    return 3;
  }
}
