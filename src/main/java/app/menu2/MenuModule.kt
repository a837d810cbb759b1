/*
 * Binds implementations to the interfaces other code asks for. Each provide method takes an object
 * that is already built and returns that same object typed as its interface. The class keeps no
 * state, so these methods can be called in any order.
 */
package app.menu2

import app.checkout.CafeVendorMenuMapper
import app.checkout.CafeVendorMenuMapperImpl
import app.checkout.PopupEventMenuMapper
import app.checkout.PopupEventMenuMapperImpl
import formatting.OrderingStatusFormatter
import formatting.OrderingStatusFormatterImpl
import resources.di.CartSummaryModel
import resources.di.CartSummaryModelMapper

class MenuModule {

    fun provideCafeMenuModelMapper(cafeMenuModelMapper: CafeVendorMenuMapperImpl): CafeVendorMenuMapper {
        return cafeMenuModelMapper
    }

    fun provideCartSummaryModelMapper(cartSummaryModelMapper: CartSummaryModelMapper): CartSummaryModel {
        return cartSummaryModelMapper
    }

    fun provideMobileOrderingModelMapper(mobileOrderingModelMapper: OrderingStatusFormatterImpl): OrderingStatusFormatter {
        return mobileOrderingModelMapper
    }

    fun providePopupMenuModelMapper(popupMenuModelMapper: PopupEventMenuMapperImpl): PopupEventMenuMapper {
        return popupMenuModelMapper
    }

    /**
     * Hands out PopupMenuPresenter as the MenuView, so this compiles only while that presenter
     * implements MenuView.
     */
    fun providePresenter(presenter: PopupMenuPresenter): MenuView {
        return presenter
    }
}
