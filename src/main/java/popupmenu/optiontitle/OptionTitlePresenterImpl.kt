/*
 * Shows an option title and handles clicks by flipping the item's isVisible flag in place, then
 * updating the arrow icon.
 */
package popupmenu.optiontitle

import app.menu.MenuItemOptionTitle
import com.qualafen.pelteria.R
import javax.inject.Inject

class OptionTitlePresenterImpl @Inject constructor(private val view: OptionTitleView) :
    OptionTitlePresenter {

    override fun showTitle(data: MenuItemOptionTitle) {
        view.setTitle(title = data.title)
    }

    override fun onOptionClick(data: MenuItemOptionTitle) {
        if (data.isVisible) {
            data.isVisible = false
        } else if (!data.isVisible) {
            data.isVisible = true
        }

        // A click that hides the item sets ic_arrow_up, and one that shows it sets ic_arrow_down.
        val icon = if (!data.isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        view.setIcon(icon)
    }
}
