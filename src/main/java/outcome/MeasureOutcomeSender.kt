package outcome

import com.onesignal.e4_2
import com.onesignal.g4_2

import org.json.JSONObject

/**
 * Sends to the "outcomes/measure" path with the JSON and handler unchanged.
 */
class MeasureOutcomeSender(client: e4_2) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: g4_2) {
        client.a("outcomes/measure", jsonObject, responseHandler)
    }
}
