package listitem;

/**
 * Always reports item type 1 and compares with other list items by item type.
 */
public class DefaultListItem implements ListItem {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof ListItem) {
            return Integer.compare(getItemType(), ((ListItem) o).getItemType());
        }
        return 1;
    }
}
