package app.graphql.adapter2

import app.graphql.CreateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object ErrorMessageAdapter4 : b_2<CreateCardMutation.CreateCardDetail> {
    /**
     * Same names as ErrorDetailsAdapter2, but this builds CreateCardMutation.CreateCardDetail. The
     * branch numbers in b follow this order.
     */
    private val RESPONSE_NAMES = listOf("message", "codeAsString")

    override fun b(reader: f_2, customScalarAdapters: q_2): CreateCardMutation.CreateCardDetail {
        var message: String? = null
        var codeAsString: String? = null


        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> message = d_2.a.b(reader, customScalarAdapters)
                1 -> codeAsString = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required. An absent one makes !! throw NullPointerException.
        return CreateCardMutation.CreateCardDetail(
            message = message!!,
            codeAsString = codeAsString!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: CreateCardMutation.CreateCardDetail) {
        writer.y("message")
        d_2.a.a(writer, customScalarAdapters, value.message)
        writer.y("codeAsString")
        d_2.a.a(writer, customScalarAdapters, value.codeAsString)
    }
}
