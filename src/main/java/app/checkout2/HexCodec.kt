package app.checkout2

/**
 * Module of the "add payment option" row: hands out its presenter under the interface.
 */
class HexCodec {

    fun provideDeliveryPricing(item: CardMessage): AddPaymentOptionPresenter = item
}
