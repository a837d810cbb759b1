package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object IdOnlyAdapter : b_2<GetCafeEventForLocationQuery.CafeEvent> {
    private val RESPONSE_NAMES = listOf("id")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetCafeEventForLocationQuery.CafeEvent {
        var id: String? = null

        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is required. If the input never supplied it, !! throws NullPointerException instead
        // of building a CafeEvent.
        return GetCafeEventForLocationQuery.CafeEvent(
            id = id!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetCafeEventForLocationQuery.CafeEvent) {
        writer.y("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
