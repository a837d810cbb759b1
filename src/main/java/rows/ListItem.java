/*
 * Contract for list rows: each row kind reports an integer view type.
 */
package rows;

public interface ListItem {

  public int getViewType();
}
