package di.popup

import app.ordering.option.UiDateOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView

class DateOptionViewHolder(private val view: DateOptionItemView) : BaseViewHolder<UiDateOption>(view) {
    /**
     * Binding is handed entirely to the item view.
     */
    override fun bind(data: UiDateOption) = view.bind(data)
}
