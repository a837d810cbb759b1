package app.provider.menu

import android.content.res.Resources
import android.util.TypedValue
import app.popupmenu.model.UiPopupMenuOptionGroup
import app.ui.layout.Margins

/**
 * Shows the group and spaces it from the next one; the last group of an item gets no bottom
 * margin.
 */
class PopupMenuOptionGroupPresenterImpl(
    private val view: PopupMenuOptionGroupView,
    private val resources: Resources
) : PopupMenuOptionGroupPresenter {

    override fun showOptionGroup(data: UiPopupMenuOptionGroup) {
        view.showOptionGroup(data)
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        view.setMargins(Margins(bottom = if (data.isLastGroupItem) 0 else spacing))
    }
}
