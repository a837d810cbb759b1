/*
 * Gives each list row an integer kind: label rows 0, full rows 1.
 */
package listitems;

public interface ListItem {
  int getItemType();
}
