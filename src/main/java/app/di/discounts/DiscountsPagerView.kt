/*
 * Declares what the presenter pushes to the pager screen: the pages, messages and selected page.
 */
package app.di.discounts

import discount.UiDiscountPageItem

interface DiscountsPagerView {
    fun showPages(pages: List<UiDiscountPageItem>)
    fun showInfo(message: String)
    fun showError(message: String)
    fun showSelectedPage(page: UiDiscountPageItem.DiscountPageType)
}
