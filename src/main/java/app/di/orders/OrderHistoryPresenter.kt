package app.di.orders

import allalor.BasePresenter

interface OrderHistoryPresenter {

    /**
     * Handles the status of the request with the given [requestId]
     */
    fun onRequestStatus(requestId: String, code: Int, enabled: Boolean)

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
    fun onRequestCancelled(requestId: String)
}
