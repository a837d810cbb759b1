/*
 * Text view that shows an option title with an icon at its right end, filled by an injected
 * presenter through the OptionTitleView callbacks. injectMembers must run before bind, because
 * bind uses the presenter at once.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.menu.MenuItemOptionTitle
import popupmenu.optiontitle.OptionExpandView
import popupmenu.optiontitle.OptionTitlePresenter
import popupmenu.optiontitle.OptionTitleView
import dagger.android.AndroidInjector
import javax.inject.Inject

class PopupMenuItemOptionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), OptionTitleView {

  @Inject
  lateinit var presenter: OptionTitlePresenter

  override fun setTitle(title: String) {
    text = title
  }

  fun injectMembers(injector: AndroidInjector<PopupMenuItemOptionTitleView>) {
    injector.inject(this)
  }

  fun bind(
      data: MenuItemOptionTitle,
      onOptionTitleItemClickListener: OptionExpandView
  ) {
    presenter.showTitle(data)
    setOnClickListener {
      presenter.onOptionClick(data)
      // Reads isVisible only after onOptionClick has run, so the expand callback gets the value as
      // the presenter left it.
      onOptionTitleItemClickListener.setExpanded(data.isVisible)
    }
  }

  override fun setIcon(iconRes: Int) {
    // The drawable goes in the end slot at its intrinsic size, and the other three slots are
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null)
  }

}
