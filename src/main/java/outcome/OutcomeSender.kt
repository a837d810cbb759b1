/*
 * Sends an outcome JSON payload, reporting the response to the given handler.
 */
package outcome

import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

interface OutcomeSender {
    fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler)
}
