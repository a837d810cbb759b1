package app.tortatec.presenter

import app.analytics2.EcommerceAnalytics
import app.di.tortatec.TortaTecView as TortaTecListPresenter
import javax.inject.Inject
import tortatec.model.TortaTecItem

class TortaTecPresenterImpl @Inject constructor(
    private val firebaseAnalyticsManager: EcommerceAnalytics,
    private val view: TortaTecView,
    private val parentPresenter: TortaTecListPresenter,
) : TortaTecPresenter {

    /**
     * This is set only by bindData. Using confirm or dismiss earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: TortaTecItem

    /**
     * Show data in view
     */
    override fun bindData(data: TortaTecItem) {
        this.data = data
        view.showData(data)
    }

    override fun onCartItemConfirmed() {
        // The parent removes the cart item, then its selection groups, then analytics is logged.
        parentPresenter.removeCartItem(data.cartItemId, data.menuItemId)
        parentPresenter.removeSelectionGroup(data.cartItemId)
        firebaseAnalyticsManager.logRemoveFromCart(data)
    }

    override fun onCartItemDismissed() {
        // Dismiss only asks the parent to edit the item and logs no analytics.
        parentPresenter.editCartItem(data.cartItemId, data.menuItemId)
    }
}
