/*
 * Immutable list row with an id, title, subtitle, price and description, all fixed at
 * construction. The price is kept as text, so any formatting happens before it is passed in.
 */
package listitems;

public class ListItemModel implements ListItem {


  private final long id;
  private final String title;
  private final String subtitle;
  private final String price;
  private final String description;

  public ListItemModel(long id, String title, String subtitle, String price, String description) {

    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.description = description;
  }

  public long getId() {
    return id;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public int getItemType() {
    // 1 keeps this row kind distinct from LabelItemModel, which returns 0, so the two kinds report
    // different types.
    return 1;
  }

  public String getTitle() {
    return title;
  }

  public String getPrice() {
    return price;
  }

  public String getSubtitle() {
    return subtitle;
  }

}
