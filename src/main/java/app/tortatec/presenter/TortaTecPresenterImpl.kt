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
        // The parent is told the item was added, then the coupon is removed for that cart item,
        // then analytics is logged.
        parentPresenter.showItemAdded(data.cartItemId, data.menuItemId)
        parentPresenter.showCouponRemoved(data.cartItemId)
        firebaseAnalyticsManager.logRemoveFromCart(data)
    }

    override fun onCartItemDismissed() {
        // Dismiss only notifies the parent and logs no analytics.
        parentPresenter.showItemRemoved(data.cartItemId, data.menuItemId)
    }
}
