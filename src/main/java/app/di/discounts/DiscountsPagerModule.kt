/*
 * Supplies the discounts pager's dependencies: a new CompositeDisposable on each call, and the
 * concrete mapper and presenter handed back as the interfaces their users take.
 */
package app.di.discounts

import app.resources.DiscountPageContainerMapper
import app.resources.DiscountPageMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DiscountsPagerModule {

    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideModelMapper(discountsPagerModelMapper: DiscountPageContainerMapper): DiscountPageMapper {
        return discountsPagerModelMapper
    }

    fun providePresenter(presenter: DiscountsPresenter): DiscountsPagerPresenter {
        return presenter
    }

}
