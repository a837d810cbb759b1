package app.graphql.adapter2

import app.graphql.CreateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object CreateCardPayloadAdapter : b_2<CreateCardMutation.CreateCardPayload2> {
    private val RESPONSE_NAMES = listOf("error", "card")

    override fun b(reader: f_2, customScalarAdapters: q_2): CreateCardMutation.CreateCardPayload2 {
        var error: CreateCardMutation.CreateCardError? = null
        var card: CreateCardMutation.CreateCardCard? = null


        // Both fields are optional. A field absent from the input stays null, so the payload may
        // hold neither, one or both.
        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> error = d_2.b(d_2.d(ErrorInfoAdapter3)).b(reader, customScalarAdapters)
                1 -> card = d_2.b(d_2.d(SavedCardAdapter)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateCardMutation.CreateCardPayload2(
            error = error,
            card = card
        )
    }

    /**
     * The names are written unconditionally, so a null error or card still emits its name.
     */
    override fun a(writer: g_2, customScalarAdapters: q_2, value: CreateCardMutation.CreateCardPayload2) {
        writer.y("error")
        d_2.b(d_2.d(ErrorInfoAdapter3)).a(writer, customScalarAdapters, value.error)
        writer.y("card")
        d_2.b(d_2.d(SavedCardAdapter)).a(writer, customScalarAdapters, value.card)
    }
}
