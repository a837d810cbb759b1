package app.graphql.adapter2

import app.graphql.CreateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object CreateCardMutationAdapter : b_2<CreateCardMutation.CreateCardData> {
    private val RESPONSE_NAMES = listOf("createCard")

    override fun b(reader: f_2, customScalarAdapters: q_2): CreateCardMutation.CreateCardData {
        var createCard: CreateCardMutation.CreateCardPayload2? = null

        // createCard stays null when absent. No !! guards it, so CreateCardData is built either
        // way.
        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> createCard = d_2.b(d_2.d(CreateCardPayloadAdapter)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateCardMutation.CreateCardData(
            createCard = createCard
        )
    }

    /**
     * The payload is nested through CreateCardPayloadAdapter, so that adapter's field order
     * applies inside "createCard".
     */
    override fun a(writer: g_2, customScalarAdapters: q_2, value: CreateCardMutation.CreateCardData) {
        writer.y("createCard")
        d_2.b(d_2.d(CreateCardPayloadAdapter)).a(writer, customScalarAdapters, value.createCard)
    }
}
