/*
 * Shows one option group's title and option-list text as the view for an injected
 * PopupMenuOptionGroupPresenter. inject must run first, then bindData looks up both text views and
 * passes the group to the presenter.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.provider.menu.PopupMenuOptionGroupPresenter
import app.provider.menu.PopupMenuOptionGroupView
import app.popupmenu.model.UiPopupMenuOptionGroup
import app.ui.layout.Margins
import app.ui.view.setMargins as setViewMargins

class PopupMenuOptionGroupItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), PopupMenuOptionGroupView {

    @Inject lateinit var presenter: PopupMenuOptionGroupPresenter

    private lateinit var tvTitle: TextView
    private lateinit var tvOptions: TextView

    /**
     * This relies on bindData having run first, since both text views are lateinit.
     */
    override fun showOptionGroup(data: UiPopupMenuOptionGroup) {
        tvTitle.text = data.title
        tvOptions.text = data.optionListDisplay
    }

    override fun setMargins(margins: Margins) {
        // The import alias is needed here: an unqualified setMargins would resolve to this member
        // instead of the extension and recurse without end.
        setViewMargins(margins)
    }

    fun inject(injector: AndroidInjector<PopupMenuOptionGroupItemView>) {
        injector.inject(this)
    }

    fun bindData(data: UiPopupMenuOptionGroup) {
        tvTitle = findViewById(R.id.tvTitle)
        tvOptions = findViewById(R.id.tvOptions)

        presenter.showOptionGroup(data)
    }
}
