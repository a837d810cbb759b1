package popup

import app.popupmenu.model.UiPopupMenuHeader
import com.qualafen.pelteria.R
import popupheader.PopupMenuHeader

/**
 * Shows the header and folds a long description: the text is first laid out in full to count its
 * lines; past the collapsed count it is cut there and the chevron toggles between both heights.
 */
class PopupMenuPresenter(
    private val view: PopupMenuView,
    private val header: PopupMenuHeader
) : PopupPresenter {

    private var description: String? = null
    private var fullLineCount = 0
    private var isExpanded = false

    override fun bindHeader(data: UiPopupMenuHeader) {
        view.showRestaurantSummary(data.eventRestaurantSummary)

        data.mobileOrderingWindowTime
            ?.takeIf { it.isNotBlank() }
            ?.let(view::showMobileOrdering)
            ?: view.hideMobileOrdering()

        val text = data.restaurantDescription?.takeIf { it.isNotBlank() }
        if (text == null) {
            description = null
            view.hideDescriptionSection()
            return
        }
        if (text == description) {
            // A rebind of the same header keeps the folding state.
            return
        }
        description = text
        isExpanded = false
        fullLineCount = 0
        view.hideChevron()
        view.showDescriptionLines(text, Int.MAX_VALUE)
    }

    override fun onLineCountMeasured(lineCount: Int) {
        val text = description ?: return
        if (isExpanded || fullLineCount > 0) {
            return
        }
        fullLineCount = lineCount
        if (lineCount > header.collapsedMaxLines) {
            view.showRestaurantDescription(text, header.collapsedMaxLines)
            view.setChevronIcon(R.drawable.ic_arrow_down)
        } else {
            view.hideChevron()
        }
    }

    override fun onChevronClicked() {
        isExpanded = !isExpanded
        if (isExpanded) {
            view.animateMaxLines(fullLineCount, R.drawable.ic_arrow_up)
        } else {
            view.animateMaxLines(header.collapsedMaxLines, R.drawable.ic_arrow_down)
        }
    }
}
