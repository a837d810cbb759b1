package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object CodeMessageAdapter2 : b_2<GetCafeEventForLocationQuery.Detail> {
    /**
     * codeAsString comes first here, so branch 0 is codeAsString, unlike the adapters that list
     * message first.
     */
    private val RESPONSE_NAMES = listOf("codeAsString", "message")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetCafeEventForLocationQuery.Detail {
        var codeAsString: String? = null
        var message: String? = null


        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> codeAsString = d_2.a.b(reader, customScalarAdapters)
                1 -> message = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required. The absence of either makes !! throw NullPointerException.
        return GetCafeEventForLocationQuery.Detail(
            codeAsString = codeAsString!!,
            message = message!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetCafeEventForLocationQuery.Detail) {
        writer.y("codeAsString")
        d_2.a.a(writer, customScalarAdapters, value.codeAsString)
        writer.y("message")
        d_2.a.a(writer, customScalarAdapters, value.message)
    }
}
