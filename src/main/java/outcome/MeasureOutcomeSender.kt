/*
 * Posts outcome JSON to the outcomes/measure path through the inherited client, passing the
 * server's reply to the caller's response handler.
 */
package outcome

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

class MeasureOutcomeSender(client: OneSignalAPIClient) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        client.post("outcomes/measure", jsonObject, responseHandler)
    }
}
