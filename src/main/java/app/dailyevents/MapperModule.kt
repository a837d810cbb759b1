/*
 * Dagger module that binds concrete mapper, formatter, discount, cart-summary and presenter
 * classes to the types consumers inject, and supplies a CompositeDisposable. Each binding method
 * takes the concrete type as a parameter and returns it unchanged. Dagger therefore has to be able
 * to construct that concrete type itself, and injecting the interface yields that same instance.
 * No method here declares a scope.
 */
package app.dailyevents

import app.ordering.OrderCardMapper
import app.ordering.OrderPlacedModelMapper
import app.ordering.RestaurantsModelMapper
import app.ordering.ScheduleItemsMapper
import app.ordering.ScheduleMapper
import app.ordering.ScheduleVendorMapper
import cart.CouponDiscountProvider
import cart.DiscountProvider
import dagger.Module
import dagger.Provides
import formatting.OrderingStatusFormatter
import formatting.OrderingStatusFormatterImpl
import resources.di.CartSummaryModel
import resources.di.CartSummaryModelMapper

/**
 * Marked internal, so the module is visible only within its Kotlin module; a component must
 * include it for these bindings to apply.
 */
@Module
internal class MapperModule {

    /**
     * Any OrderingStatusFormatter request resolved through this module receives
     * OrderingStatusFormatterImpl.
     */
    @Provides
    fun provideMobileOrderingMapper(mobileOrderingModelMapper: OrderingStatusFormatterImpl): OrderingStatusFormatter {
        return mobileOrderingModelMapper
    }

    @Provides
    fun provideDailyEventsMapper(dailyEventsModelMapper: ScheduleItemsMapper): ScheduleMapper {
        return dailyEventsModelMapper
    }

    @Provides
    fun provideRestaurantsMapper(restaurantsModelMapper: ScheduleVendorMapper): RestaurantsModelMapper {
        return restaurantsModelMapper
    }

    @Provides
    fun provideDiscountsFabMapper(discountsFabModelMapper: CouponDiscountProvider): DiscountProvider {
        return discountsFabModelMapper
    }

    @Provides
    fun provideOrderPlacedMapper(orderPlacedModelMapper: OrderCardMapper): OrderPlacedModelMapper {
        return orderPlacedModelMapper
    }

    @Provides
    fun provideCartSummaryMapper(cartSummaryModelMapper: CartSummaryModelMapper): CartSummaryModel {
        return cartSummaryModelMapper
    }

    @Provides
    fun providePresenter(presenter: DailyEventsPresenter): DailyEventsView {
        return presenter
    }

    /**
     * Unscoped, so each injection site gets its own new io.reactivex.rxjava3.disposables.CompositeDisposable instead of a shared one.
     */
    @Provides
    fun provideDisposables(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return io.reactivex.rxjava3.disposables.CompositeDisposable()
    }
}
