/*
 * Posts outcome JSON to outcomes/measure_sources through the inherited client; differs from the
 * measure sender only in this endpoint path.
 */
package outcome

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

class MeasureSourcesOutcomeSender(client: OneSignalAPIClient) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        client.post("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
