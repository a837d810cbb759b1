/*
 * Shows a menu item's image, name, price and description. After injectMembers, bindViews looks up
 * the child views and passes the data to HeaderPresenter. The HeaderViewContract method bind then
 * writes the data into those views. Bind can only run after bindViews has filled the lateinit view
 * fields.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu.MenuItemHeader
import app.menuitem.header.HeaderPresenter
import app.menuitem.header.HeaderViewContract
import com.qualafen.pelteria.R
import imageloading.ImageLoader
import dagger.android.AndroidInjector
import javax.inject.Inject

class PopupMenuItemHeaderView : ConstraintLayout, HeaderViewContract  {
    @Inject lateinit var presenter: HeaderPresenter
    @Inject lateinit var imageLoader: ImageLoader

    private lateinit var ivMenuItem:            ImageView
    private lateinit var tvMenuItemName:        TextView
    private lateinit var tvPrice:               TextView
    private lateinit var tvMenuItemDescription: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun injectMembers(injector: AndroidInjector<PopupMenuItemHeaderView>) = injector.inject(this)

    fun bindViews(data: MenuItemHeader) {
        ivMenuItem =            findViewById(R.id.ivMenuItem)
        tvMenuItemName =        findViewById(R.id.tvMenuItemName)
        // The price field is the view whose id is tvSubtotal.
        tvPrice =               findViewById(R.id.tvSubtotal)
        tvMenuItemDescription = findViewById(R.id.tvMenuItemDescription)
        presenter.bind(data)
    }

    override fun bind(data: MenuItemHeader) {
        // The placeholder drawable is passed to the injected ImageLoader along with the URL and
        // ivMenuItem.
        imageLoader.load(data.imageUrl, R.drawable.ess_shot_placeholder1, ivMenuItem)
        tvMenuItemName.text =        data.itemName
        tvPrice.text =               data.itemPrice
        tvMenuItemDescription.text = data.itemDescription

        // When hidePrice is true, the price is set to GONE so it takes no layout space. When it is
        // false, the price is made visible again, which matters if the view is bound more than
        // once.
        when {
            data.hidePrice -> tvPrice.visibility = View.GONE
            !data.hidePrice -> tvPrice.visibility = View.VISIBLE
        }
    }
}
