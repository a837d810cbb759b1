package popup

import app.popupmenu.model.UiEventRestaurantSummary

/**
 * The pop-up menu's header card (PopupMenuHeaderView): vendor summary, mobile-ordering window and
 * a description that folds to a few lines behind a chevron.
 */
interface PopupMenuView {
    fun showRestaurantSummary(summary: UiEventRestaurantSummary)
    fun showRestaurantDescription(restaurantDescription: String, maxLines: Int)
    fun showDescriptionLines(restaurantDescription: String, lineNumber: Int)
    fun animateMaxLines(maxLines: Int, chevronResId: Int)
    fun showMobileOrdering(mobileOrderingText: String)
    fun hideMobileOrdering()
    fun setChevronIcon(resId: Int)
    fun hideChevron()
    fun hideDescriptionSection()
}
