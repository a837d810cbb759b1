/*
 * Binds a first and last name input row in the cart. It shows or hides an error label and forwards
 * text changes in either name field to a CartEventListener. bind looks up the three text views,
 * then replaces the text watchers so that only the latest listener gets changes.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.first_and_last_name_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.tortatec.CartEventListener
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import tortatec.model.FirstAndLastNameOption

class FirstAndLastNameView @JvmOverloads constructor(
     context: Context,
     attributeSet: AttributeSet? = null,
     defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var firstAndLastNameError : TextView
    private lateinit var accountNameFirst : TextView
    private lateinit var accountNameLast : TextView
    /**
     * Kept so that the next bind can detach the watcher it added. Stays null until the first bind.
     */
    private var firstNameWatcher : watchers.SimpleTextWatcher? = null
    private var lastNameWatcher : watchers.SimpleTextWatcher? = null

    fun inject(injector: AndroidInjector<FirstAndLastNameView>) {
        injector.inject(this) }

    fun bind(data: FirstAndLastNameOption, firstAndLastNameListener: CartEventListener){
        // Lookups search only this view's own children and must come before the fields are
        // used below.
        firstAndLastNameError = findViewById(R.id.first_and_last_name_error)
        accountNameFirst = findViewById(R.id.account_name_first)
        accountNameLast = findViewById(R.id.account_name_last)

        // GONE rather than INVISIBLE, so a hidden error takes no space in the layout.
        firstAndLastNameError.visibility = if(data.showError)  View.VISIBLE else View.GONE

        // Removing the old watcher first means a rebound view reports each change once, to the new
        // listener, instead of to every listener it was ever bound to.
        firstNameWatcher?.let { accountNameFirst.removeTextChangedListener(it) }
        firstNameWatcher = object : watchers.SimpleTextWatcher(){
            override fun onTextChanged(text: String) {
                firstAndLastNameListener.onFirstNameChanged(text)
            }
        }
        accountNameFirst.addTextChangedListener(firstNameWatcher)

        lastNameWatcher?.let { accountNameLast.removeTextChangedListener(it) }
        lastNameWatcher = object : watchers.SimpleTextWatcher(){
            override fun onTextChanged(text: String) {
                firstAndLastNameListener.onLastNameChanged(text)
            }
        }
        accountNameLast.addTextChangedListener(lastNameWatcher)
    }

}
