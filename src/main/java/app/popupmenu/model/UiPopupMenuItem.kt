/*
 * Describes one menu row with its option groups and flags, and derives an ordering state from
 * those flags. Equality and hashing are written by hand over a subset of the fields, so two items
 * can match even when some display flags differ.
 */
package app.popupmenu.model

import app.menu2.ServiceType

class UiPopupMenuItem(
    val itemId: Long,
    val sortOrder: Int,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val optionGroups: List<UiPopupMenuOptionGroup>,
    val note: String?,
    val maxQuantity: Int = 0,
    val isInStock: Boolean = true,
    val isOrderable: Boolean = false,
    private val customizable: Boolean = false,
    private val menuType: ServiceType = ServiceType.STANDARD,
    val isPopular: Boolean = false,
    val isFeatured: Boolean = false
) : UiPopupMenuEntry {

    override val entryType get() = UiPopupMenuEntry.EntryType.MENU_ITEM
    /**
     * Only an orderable, in-stock item that is not popular gets a window state: INSIDE when
     * customizable, OUTSIDE when not. Everything else is NOT_AVAILABLE; for example,
     * isOrderable=true, isInStock=true, isPopular=true yields NOT_AVAILABLE.
     */
    val orderingState: OrderingWindowState
        get() {
            return if (!isOrderable) {
                OrderingWindowState.NOT_AVAILABLE
            } else if (!isPopular && isInStock) {
                if (isOrderable && customizable) {
                    OrderingWindowState.INSIDE_ORDERING_WINDOW
                } else if (isOrderable && !customizable) {
                    OrderingWindowState.OUTSIDE_ORDERING_WINDOW
                } else {
                    OrderingWindowState.NOT_AVAILABLE
                }
            } else {
                OrderingWindowState.NOT_AVAILABLE
            }
        }

    /**
     * menuType, isPopular and isFeatured are not compared, so items that differ only in those
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiPopupMenuItem) return false

        return itemId == other.itemId &&
                sortOrder == other.sortOrder &&
                name == other.name &&
                description == other.description &&
                imageUrl == other.imageUrl &&
                optionGroups == other.optionGroups &&
                note == other.note &&
                maxQuantity == other.maxQuantity &&
                isInStock == other.isInStock &&
                isOrderable == other.isOrderable &&
                customizable == other.customizable
    }

    /**
     * Mixes exactly the fields that equals compares, using the usual 31 multiplier, so equal items
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + sortOrder
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + optionGroups.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + maxQuantity.hashCode()
        result = 31 * result + isInStock.hashCode()
        result = 31 * result + isOrderable.hashCode()
        result = 31 * result + customizable.hashCode()
        return result
    }

    enum class OrderingWindowState {
        INSIDE_ORDERING_WINDOW,
        OUTSIDE_ORDERING_WINDOW,
        NOT_AVAILABLE
    }
}
