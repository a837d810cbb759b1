package app.di.orderdetails

import orderdetails.OrderDetailsHeaderPresenter

/**
 * Binds the header presenter (HeaderData) to its interface for the order-details header row.
 */
class HeaderModule {

    fun provideHeaderPresenter(headerData: HeaderData): OrderDetailsHeaderPresenter = headerData
}
