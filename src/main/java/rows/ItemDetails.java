/*
 * Row for an entry with title, subtitle, highlight flag and note; its view type is 2, apart from
 * the other row kinds in this package, which return 0, 1 and 3 to 7.
 */
package rows;

public class ItemDetails implements ListItem {

  private final String title;
  private final String subtitle;
  private final boolean highlighted;
  private final String note;

  public ItemDetails(String title, String subtitle, boolean highlighted, String note) {
    this.title = title;
    this.subtitle = subtitle;
    this.highlighted = highlighted;
    this.note = note;
  }

  @Override
  public int getViewType() {
    return 2;
  }

  public String getNote() {
    return note;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public boolean isHighlighted() {
    return highlighted;
  }
}
