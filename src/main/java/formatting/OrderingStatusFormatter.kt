package formatting

import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingWindow

/**
 * A null result means the caller should show no ordering status.
 */
interface OrderingStatusFormatter {
    /**
     * @param mobileOrderingEnabled whether mobile ordering is enabled
     * @return the ordering status message, or null if there is none to show.
     */
    fun getStatusMessage(mobileOrderingEnabled: Boolean, mobileOrderingWindow: MobileOrderingWindow): String?
}
