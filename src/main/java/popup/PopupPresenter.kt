package popup

import app.popupmenu.model.UiPopupMenuHeader

/**
 * What the header card reports: its data, the chevron tap and the description's measured lines.
 */
interface PopupPresenter {
    fun bindHeader(data: UiPopupMenuHeader)
    fun onChevronClicked()
    fun onLineCountMeasured(lineCount: Int)
}
