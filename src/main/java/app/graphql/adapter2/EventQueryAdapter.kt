package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object EventQueryAdapter : b_2<GetCafeEventForLocationQuery.Data> {
    private val RESPONSE_NAMES = listOf("getCafeEventForLocation")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetCafeEventForLocationQuery.Data {
        var getCafeEventForLocation: GetCafeEventForLocationQuery.Payload? = null

        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> getCafeEventForLocation = d_2.b(d_2.d(CafeEventResultAdapter)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The property is getCafeEventForLocation2, but the key read and written stays
        // "getCafeEventForLocation". Renaming one does not rename the other, and the payload may
        // be null.
        return GetCafeEventForLocationQuery.Data(
            getCafeEventForLocation2 = getCafeEventForLocation
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetCafeEventForLocationQuery.Data) {
        writer.y("getCafeEventForLocation")
        d_2.b(d_2.d(CafeEventResultAdapter)).a(writer, customScalarAdapters, value.getCafeEventForLocation2)
    }
}
