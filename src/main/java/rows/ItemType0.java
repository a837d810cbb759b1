/*
 * Row of view type 0 carrying an id, a label, a code, a description and an enabled flag. The label
 * is a CharSequence rather than a String, so it can hold styled text; all values are fixed at
 * construction.
 */
package rows;

public class ItemType0 implements ListItem {

  private final String id;
  private final CharSequence label;
  private final String code;
  private final String description;
  private final boolean enabled;

  public ItemType0(String id, CharSequence label, String code, String description,
      boolean enabled) {
    this.id = id;
    this.label = label;
    this.code = code;
    this.description = description;
    this.enabled = enabled;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  public String getCode() {
    return code;
  }

  public CharSequence getLabel() {
    return label;
  }

  public String getId() {
    return id;
  }

  public String getDescription() {
    return description;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
