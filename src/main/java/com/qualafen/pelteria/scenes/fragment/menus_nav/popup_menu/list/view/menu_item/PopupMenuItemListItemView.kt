/*
 * Shows one popup-menu item as a card and serves as the MenuItemView for an injected
 * MenuItemContract presenter. inject must run first, then bind looks up the child views and hands
 * the item model to the presenter. The overridden set and hide methods are the calls the presenter
 * side can make back into the view. A single click subscription is created by refreshOrderingState
 * and disposed on detach.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.menu.di.MenuItemContract
import app.menu.di.MenuItemView
import menuoptions.MenuOptionsAdapter
import app.provider.menu.PopupMenuOptionGroupComponent
import app.popupmenu.model.UiPopupMenuItem
import app.popupmenu.model.UiPopupMenuOptionGroup

class PopupMenuItemListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CardView(context, attrs, defStyle), MenuItemView {

    /**
     * Set only by inject(). bind, onAttachedToWindow and refreshOrderingState all use it, so
     * calling any of them before inject throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: MenuItemContract
    @Inject lateinit var popupMenuOptionGroupSubcomponentBuilder: PopupMenuOptionGroupComponent.Builder
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * These child views are looked up in bind rather than in the constructor, so every set and
     * hide method below fails if it is called before bind.
     */
    private lateinit var tvMenuItemName: TextView
    private lateinit var tvMenuItemDescription: TextView
    private lateinit var tvPrice: TextView
    private lateinit var rvOptionsGroup: RecyclerView
    private lateinit var ivMenuItem: ImageView
    private lateinit var tvQuantity: TextView
    private lateinit var tvUnavailable: TextView
    private lateinit var tvInPerson: TextView
    /**
     * Null until refreshOrderingState first runs, and disposed when the view detaches.
     */
    private var subscription: Disposable? = null

    /**
     * Built on first use in setOptionGroups, so popupMenuOptionGroupSubcomponentBuilder must be
     * injected by then. The same adapter instance is reused on later calls.
     */
    private val menuOptionsAdapter by lazy {
        MenuOptionsAdapter(context, popupMenuOptionGroupSubcomponentBuilder)
    }

    override fun setQuantity(quantityDisplay: String) {
        tvQuantity.text = quantityDisplay
        tvQuantity.visibility = View.VISIBLE
    }

    override fun hideOptionGroups() {
        rvOptionsGroup.visibility = View.GONE
    }

    override fun hideSpecialInstructions() {
        // Special instructions are shown as an image, so hiding them hides ivMenuItem.
        ivMenuItem.visibility = View.GONE
    }

    fun inject(injector: AndroidInjector<PopupMenuItemListItemView>) {
        injector.inject(this)
    }

    fun bind(data: UiPopupMenuItem) {
        tvMenuItemName = findViewById(R.id.tvMenuItemName)
        tvMenuItemDescription = findViewById(R.id.tvMenuItemDescription)
        // The price text lives in the layout's tvSubtotal view.
        tvPrice = findViewById(R.id.tvSubtotal)
        rvOptionsGroup = findViewById(R.id.rvOptionsGroup)
        ivMenuItem = findViewById(R.id.ivMenuItem)
        tvQuantity = findViewById(R.id.tvQuantity)
        tvUnavailable = findViewById(R.id.tvUnavailable)
        tvInPerson = findViewById(R.id.tvInPerson)

        presenter.bindData(data)
    }

    override fun refreshOrderingState() {
        // Replace any previous click subscription before subscribing again.
        subscription?.dispose()
        // Every click on the card is forwarded to presenter.handleClick until the next refresh or
        // a detach disposes this subscription.
        subscription = clicks().subscribe { presenter.handleClick() }
    }

    override fun setSpecialInstructions(imageUrl: String) {
        // The image goes into ivMenuItem with a placeholder drawable. The view is made visible
        // afterwards in case hideSpecialInstructions had hidden it.
        imageLoader.load(imageUrl, R.drawable.ess_shot_placeholder1, ivMenuItem)
        ivMenuItem.visibility = View.VISIBLE
    }

    override fun setSubtitle(price: String) {
        tvPrice.text = price
        tvPrice.visibility = View.VISIBLE
    }

    override fun setOptionGroups(optionGroups: List<UiPopupMenuOptionGroup>) {
        menuOptionsAdapter.setItems(optionGroups)
        // The layout manager and adapter are reassigned on every call, always pointing at the same
        // lazily built adapter.
        rvOptionsGroup.layoutManager = WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false)
        rvOptionsGroup.adapter = menuOptionsAdapter
        rvOptionsGroup.visibility = View.VISIBLE
    }

    override fun hideDescription() {
        // INVISIBLE keeps the description's space in the layout, unlike the GONE used by the other
        // hide methods.
        tvMenuItemDescription.visibility = View.INVISIBLE
    }

    override fun setDescription(description: String) {
        tvMenuItemDescription.text = description
        tvMenuItemDescription.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops click forwarding once the card leaves the window. A later
        // refreshOrderingState subscribes again.
        subscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun setTitle(name: String) {
        tvMenuItemName.text = name
    }

    override fun showOrderButton() {
        tvInPerson.visibility = View.VISIBLE
    }

    override fun hideQuantity() {
        tvQuantity.visibility = View.GONE
    }

    override fun hideSubtitle() {
        tvPrice.visibility = View.GONE
    }

    override fun hideOrderButton() {
        tvInPerson.visibility = View.GONE
    }
}
