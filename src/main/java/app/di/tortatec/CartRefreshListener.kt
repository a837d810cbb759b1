package app.di.tortatec

/**
 * interface to refresh cart.
 */
interface CartRefreshListener {
    /**
     * Passes no data, so implementers must load the current cart state themselves.
     */
    fun onRefresh()
}
