/*
 * Renders one menu item option as a checkbox row and forwards clicks on the row to
 * PopupMenuItemOptionPresenter. The presenter drives the display back through
 * PopupMenuItemOptionDisplay: checked and unchecked states, each with its own typeface, the title
 * text, and an optional or required look. injectMembers must run before bind. Bind, which sets the
 * lateinit cbItemOption, must run before any show call.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import app.menu.MenuItemOption
import app.popupmenuitem.presenter.PopupMenuItemOptionDisplay
import app.popupmenuitem.presenter.PopupMenuItemOptionPresenter
import com.jakewharton.rxbinding3.view.clicks
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PopupMenuItemOptionView : FrameLayout, PopupMenuItemOptionDisplay {
    @Inject lateinit var presenter: PopupMenuItemOptionPresenter
    private lateinit var cbItemOption: CheckBox
    /**
     * Only one click subscription exists at a time; it is disposed on detach and replaced on the
     * next attach.
     */
    private var presenterSubscription: Disposable? = null
    /**
     * Lazy, so each typeface is fetched once per view, on its first use in showChecked or
     * showUnchecked.
     */
    private val typefaceUnchecked     by lazy { getRegularTypeface() }
    private val typefaceChecked       by lazy { getMediumTypeface()  }

    private fun subscribeAll() { subscribeClicks() }

    // Clicks on the whole row toggle the option; any earlier subscription is dropped first.
    private fun subscribeClicks() {
        presenterSubscription?.dispose()
        presenterSubscription = clicks().subscribe { presenter.onOptionToggled() }
    }

    override fun showChecked() {
        cbItemOption.apply {
            isChecked = true
            typeface = typefaceChecked
        }
    }

    override fun showUnchecked() {
        cbItemOption.apply {
            isChecked = false
            typeface = typefaceUnchecked
        }
    }

    override fun showTitle(name: String) { cbItemOption.text = name }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun injectMembers(injector: AndroidInjector<PopupMenuItemOptionView>) = injector.inject(this)

    fun bind(data: MenuItemOption) {
        cbItemOption = findViewById(R.id.cbItemOption)
        presenter.bindData(data)
    }

    override fun showOptional() {
        // Dims only the CheckBox but disables this whole row view rather than the CheckBox itself;
        // showRequired reverses both changes.
        cbItemOption.alpha = 0.2f
        isEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeAll()
    }

    override fun onDetachedFromWindow() {
        presenterSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun showRequired() {
        cbItemOption.alpha = 1.0f
        isEnabled = true
    }

}
