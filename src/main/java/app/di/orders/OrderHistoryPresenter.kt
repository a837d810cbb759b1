package app.di.orders

import allalor.BasePresenter

interface OrderHistoryPresenter {

    /**
     * Opens the details of the order with the given [requestId]
     */
    fun openOrderDetails(requestId: String, orderHistoryItemType: Int, hidePrice: Boolean)

    /**
     * Unregisters the listeners registered on creation
     */
    fun unregisterListeners()

    /**
     * Clears the subscriptions made in onStart. Without it, the next onStart subscribes a second
     * time.
     */
    fun clearDisposables()
    fun onStop()
    fun onStart()
    fun resendVerificationSms()

    /**
     * Reloads the order history, pull-to-refresh style.
     */
    fun refreshWithSpinner()
    fun onOrdersReloaded()
    fun openFeedbackForm(requestId: String)
}
