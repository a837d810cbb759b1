/*
 * Typed list row; as a raw Comparable, compareTo takes any Object.
 */
package listitem;

public interface ListItem extends Comparable {
    int getItemType();
}
