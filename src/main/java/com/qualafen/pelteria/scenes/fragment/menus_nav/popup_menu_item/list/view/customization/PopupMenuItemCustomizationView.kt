/*
 * Hosts an EditText for a menu item's customization text and passes its text and focus changes to
 * an injected CustomizationPresenter. The presenter calls back through CustomizationViewContract
 * to set the text and to enable, disable or hide the field. The expected order is injectMembers,
 * then bind, then attachment to the window, which starts the Rx subscriptions. Bind looks up the
 * EditText and hands the data to the presenter, and detachment clears the subscriptions.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import app.popup.di.CustomizationPresenter
import app.popup.di.CustomizationViewContract
import app.extensions.toEditable
import app.menu.MenuItemCustomization
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PopupMenuItemCustomizationView : FrameLayout, CustomizationViewContract {
    @Inject lateinit var presenter: CustomizationPresenter

    private lateinit var etCustomization:  EditText

    /**
     * Holds the text and focus subscriptions. Calling clear rather than dispose keeps it usable,
     * so a view that is detached and reattached subscribes again.
     */
    private val disposables = CompositeDisposable()


    private fun subscribeAll() {
        subscribeToText()
        subscribeToFocus()
    }

    @Suppress("RemoveExplicitTypeArguments")
    private fun subscribeToFocus() {
        etCustomization.focusChanges()
                .subscribe { presenter.onFocusChanged(it) }
                .addTo(disposables)

    }

    @Suppress("RemoveExplicitTypeArguments")
    private fun subscribeToText() {
        // textChanges emits the current text on subscribe, and setText from setCustomization while
        // attached also comes back through here to the presenter.
        etCustomization.textChanges()
                .subscribe { presenter.onTextChanged(it) }
                .addTo(disposables)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun setCustomization(customization: String) = etCustomization.setText(customization.toEditable())

    fun injectMembers(injector: AndroidInjector<PopupMenuItemCustomizationView>) = injector.inject(this)

    fun bind(data: MenuItemCustomization) {
        etCustomization = findViewById(R.id.etCustomization)
        presenter.bind(data)
    }

    override fun disable() {
        // Disabling also turns off focusability and clickability, and the 0.6 alpha dims the
        // field; enable restores all four.
        etCustomization.apply {
            alpha = 0.6f
            isEnabled = false
            isFocusable = false
            isClickable = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs bind to have set etCustomization first, or the lateinit access throws.
        subscribeAll()
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }


    override fun enable() {
        etCustomization.apply {
            alpha = 1.0f
            isEnabled = true
            isFocusable = true
            isClickable = true
        }
    }

    override fun setVisibility(visible: Boolean) {
        etCustomization.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
