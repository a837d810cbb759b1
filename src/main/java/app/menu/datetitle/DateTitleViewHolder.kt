/*
 * List view holder for TitleOption rows that passes each bind call straight to its
 * DateTitleItemView.
 */
package app.menu.datetitle

import app.ordering.option.TitleOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView

class DateTitleViewHolder(private val view: DateTitleItemView) : BaseViewHolder<TitleOption>(view) {

    override fun bind(data: TitleOption) {
        view.bind(data)
    }
}
