/*
 * Mutable option-group summary, filled by setting its properties after construction. Equality,
 * hashing and text output all use all three properties.
 */
package app.popupmenu.model

class UiPopupMenuOptionGroup {
    /**
     * Reading title or optionListDisplay before assignment, including through equals, hashCode or
     * toString, throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var optionListDisplay: String
    var isLastGroupItem = false

    override fun equals(other: Any?): Boolean {
        val otherUiPopupMenuOptionGroup = other as? UiPopupMenuOptionGroup
        return otherUiPopupMenuOptionGroup != null &&
                title == otherUiPopupMenuOptionGroup.title &&
                optionListDisplay == otherUiPopupMenuOptionGroup.optionListDisplay &&
                isLastGroupItem == otherUiPopupMenuOptionGroup.isLastGroupItem
    }

    /**
     * The hash changes whenever any property changes, so avoid mutating a group while it sits in a
     * hash-based collection.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + optionListDisplay.hashCode()
        result = 31 * result + (if (isLastGroupItem) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UiPopupMenuOptionGroup(title=$title, optionListDisplay=$optionListDisplay, isLastGroupItem=$isLastGroupItem)"
    }
}
