/*
 * Keeps the discount tabs and pushes page selections into a BehaviorSubject, emitting only when
 * the selected type actually changes, so observers see each new page once.
 */
package discount

import app.extensions.anyMatch

import discount.UiDiscountPageItem.DiscountPageType

import io.reactivex.rxjava3.subjects.BehaviorSubject

data class UiDiscountPageContainer(val selectedPageSubject: BehaviorSubject<DiscountPageType>, val discountPageItems: List<UiDiscountPageItem>) {

    val hasSubsidyPage get() = discountPageItems.anyMatch { it.type === DiscountPageType.SUBSIDY }

    fun selectPageAt(index: Int) {
        if (discountPageItems.isNotEmpty()) {
            // An index outside the list throws; only an empty list is skipped.
            val item = discountPageItems[index]
            // Reference comparison works for enum constants and drops repeat emissions of the
            // current type.
            if (selectedPageSubject.value !== item.type) {
                selectedPageSubject.onNext(item.type)
            }
        }
    }

    fun selectPageType(pageType: DiscountPageType) {
        val item = discountPageItems.firstOrNull { it.type === pageType }
        if (item != null && selectedPageSubject.value !== item.type) {
            selectedPageSubject.onNext(item.type)
        }
    }

    // Falls back to REWARDS while no page has been selected yet.
    fun getSelectedPage() = selectedPageSubject.value ?: DiscountPageType.REWARDS
}
