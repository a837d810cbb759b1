package outcome

import com.onesignal.e4_2
import com.onesignal.g4_2

import org.json.JSONObject

/**
 * Sends to the "outcomes/measure_sources" path with the JSON and handler unchanged.
 */
class MeasureSourcesOutcomeSender(client: e4_2) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: g4_2) {
        client.a("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
