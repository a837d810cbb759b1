/*
 * Immutable list row holding a single label string. Its item type is always 0.
 */
package listitems;

public class LabelItemModel implements ListItem {

  private final String label;

  public LabelItemModel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int getItemType() {
    return 0;
  }
}
