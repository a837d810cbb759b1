/*
 * A text view that serves as a section-title row in a popup menu list and is the view half of a
 * presenter pair. A caller injects it through injectMembers, then bind passes the data to the
 * presenter, which calls setTitle and setMargins back on this view.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import dagger.android.AndroidInjector
import app.ui.view.setMargins as setViewMargins
import javax.inject.Inject
import app.popupmenu.model.UiPopupMenuSectionTitle
import app.di.menusection.SectionTitlePresenter
import app.di.menusection.SectionTitleView
import app.ui.layout.Margins

class PopupMenuSectionTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), SectionTitleView {

    @Inject
    lateinit var presenter: SectionTitlePresenter

    /**
     * Must run before bind: presenter is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    fun injectMembers(injector: AndroidInjector<PopupMenuSectionTitleItemView>) {
        injector.inject(this)
    }

    fun bind(data: UiPopupMenuSectionTitle) {
        presenter.bind(data)
    }

    override fun setTitle(title: String) {
        text = title
    }

    override fun setMargins(margins: Margins) {
        // Uses the aliased extension, because an unqualified setMargins(margins) would resolve to
        // this member and call itself.
        setViewMargins(margins)
    }
}
