package app.payment

/**
 * Provides a streamlined way to control the view presented for payment option list items.
 */
interface OptionView {

    /**
     * PaymentOptionPresenter drives these calls from bind and selection updates.
     */
    fun showLabel(label: String)
    fun showProgress()
    fun hideProgress()
    fun showSelected()
    fun showUnselected()
}
