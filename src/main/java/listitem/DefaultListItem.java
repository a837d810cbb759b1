package listitem;

/**
 * Always reports item type 1 and compares as greater than anything.
 */
public class DefaultListItem implements ListItem {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int compareTo(Object o) {
        return 1;
    }
}
