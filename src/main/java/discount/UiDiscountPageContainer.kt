package discount

import app.extensions.anyMatch

import discount.UiDiscountPageItem.DiscountPageType

import app.store.a_2

data class UiDiscountPageContainer(val selectedPageSubject: a_2<DiscountPageType>, val discountPageItems: List<UiDiscountPageItem>) {

    val hasSubsidyPage get() = anyMatch(discountPageItems) { it.type === DiscountPageType.SUBSIDY }

    /**
     * An empty list ignores any index; otherwise an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    fun selectPageAt(index: Int) {
        if (discountPageItems.isNotEmpty()) {
            val item = discountPageItems[index]
            if (selectedPageSubject.q0() !== item.type) {
                selectedPageSubject.e(item.type)
            }
        }
    }

    fun selectPageType(pageType: DiscountPageType) {
        // A type with no page is ignored; with duplicate types, the first item wins.
        val item = discountPageItems.firstOrNull { it.type === pageType }
        if (item != null && selectedPageSubject.q0() !== item.type) {
            selectedPageSubject.e(item.type)
        }
    }

    // Falls back to REWARDS while no page has been selected yet.
    fun getSelectedPage() = selectedPageSubject.q0() ?: DiscountPageType.REWARDS
}
