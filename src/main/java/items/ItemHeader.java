package items;

import orderhistory.items.RewardsPhoneNumberItem;
import orderitems.Item;

/**
 * The row heading the order history when the user's rewards phone number needs attention: none
 * saved yet (the account's "address" is its phone number) or not verified. Both show as the
 * rewards phone number row.
 */
public final class ItemHeader extends Item {

    private final boolean missingPhoneNumber;

    private ItemHeader(boolean missingPhoneNumber) {
        this.missingPhoneNumber = missingPhoneNumber;
    }

    @Override
    public int getViewType() {
        return RewardsPhoneNumberItem.VIEW_TYPE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemHeader && ((ItemHeader) other).missingPhoneNumber == missingPhoneNumber;
    }

    @Override
    public int hashCode() {
        return missingPhoneNumber ? 1 : 0;
    }

    public static final class Headers {

        private Headers() {
        }

        public static ItemHeader addressHeader() {
            return new ItemHeader(true);
        }

        public static ItemHeader verifyPhoneHeader() {
            return new ItemHeader(false);
        }
    }
}
