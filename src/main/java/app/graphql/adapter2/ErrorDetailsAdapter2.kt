package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object ErrorDetailsAdapter2 : b_2<GetUserPayloadQuery.Detail> {
    /**
     * Positions 0 and 1 here are the branch numbers in b. Keep the list and the branches in step
     * when editing.
     */
    private val RESPONSE_NAMES = listOf("message", "codeAsString")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetUserPayloadQuery.Detail {
        var message: String? = null
        var codeAsString: String? = null


        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> message = d_2.a.b(reader, customScalarAdapters)
                1 -> codeAsString = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required. A missing message or codeAsString makes !! throw
        // NullPointerException.
        return GetUserPayloadQuery.Detail(
            message = message!!,
            codeAsString = codeAsString!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetUserPayloadQuery.Detail) {
        writer.y("message")
        d_2.a.a(writer, customScalarAdapters, value.message)
        writer.y("codeAsString")
        d_2.a.a(writer, customScalarAdapters, value.codeAsString)
    }
}
