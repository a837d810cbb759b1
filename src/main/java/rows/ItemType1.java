/*
 * Row of view type 1 holding a single text string.
 */
package rows;

public class ItemType1 implements ListItem {

  private final String text;

  public ItemType1(String text) {
    this.text = text;
  }

  @Override
  public int getViewType() {
    return 1;
  }

  public String getText() {
    return text;
  }
}
