package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object GraphQlErrorAdapter : b_2<GetUserPayloadQuery.Error> {
    private val RESPONSE_NAMES = listOf("code", "message", "details")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetUserPayloadQuery.Error {
        var code: Int? = null
        var message: String? = null
        var details: List<GetUserPayloadQuery.Detail>? = null


        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> code = d_2.b.b(reader, customScalarAdapters)
                1 -> message = d_2.a.b(reader, customScalarAdapters)
                // details is a list whose items go through ErrorDetailsAdapter2. It stays null
                // when absent.
                2 -> details = d_2.b(d_2.a(d_2.d(ErrorDetailsAdapter2))).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing code or message makes !! throw NullPointerException. Only details may be null
        // here.
        return GetUserPayloadQuery.Error(
            code = code!!,
            message = message!!,
            details = details
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetUserPayloadQuery.Error) {
        writer.y("code")
        d_2.b.a(writer, customScalarAdapters, value.code)
        writer.y("message")
        d_2.a.a(writer, customScalarAdapters, value.message)
        writer.y("details")
        d_2.b(d_2.a(d_2.d(ErrorDetailsAdapter2))).a(writer, customScalarAdapters, value.details)
    }
}
