/*
 * Describes a GraphQL mutation that sends a CreateCard input and gets back either an error or the
 * newly created card. The runtime writes the variables through serializeVariables and sends the
 * document or its fixed id. It then decodes the reply with CreateCardMutationAdapter into
 * CreateCardData, whose createCard payload holds nullable error and card fields. The class is a
 * data class over input, so two mutations with equal input are equal and share a hash code.
 */
package app.graphql

import app.graphql.adapter2.CreateCardMutationAdapter
import app.graphql.adapter2.DiscountInputAdapter
import app.input.CreateCard
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj

data class CreateCardMutation(
    val input: CreateCard,
) : Mutation<CreateCardMutation.CreateCardData> {
    override fun adapter(): Adapter<CreateCardData> {
        return CreateCardMutationAdapter.obj()
    }

    override fun id(): String {
        return "50b0333d70b1225b764b9df8c7908d8c4cfa7b3c124f0170d8677046ea0d0167"
    }

    override fun document(): String {
        return CreateCardDocument.document()
    }

    /**
     * Writing the variables is handed off by passing this whole operation, with its input, to
     * DiscountInputAdapter.toJson.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DiscountInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return "CreateCard"
    }

    data class CreateCardData(
        val createCard: CreateCardPayload2?,
    ) : Mutation.Data {
        override fun toString(): String = "Data(createCard=$createCard)"
    }

    data class CreateCardPayload2(
        val error: CreateCardError?,
        val card: CreateCardCard?,
    ) {
        override fun toString(): String = "CreateCard(error=$error, card=$card)"
    }

    data class CreateCardError(
        val code: Int,
        val message: String,
        val details: List<CreateCardDetail>?,
    ) {
        override fun toString(): String = "Error(code=$code, message=$message, details=$details)"
    }

    /**
     * Only cardType, cardholderName and nickname may be null; id, token, expirationMonth, last4
     * and isDefault are non-null, so a card object cannot be built without them.
     */
    data class CreateCardCard(
        val cardType: String?,
        val cardholderName: String?,
        val expirationMonth: Int,
        val id: String,
        val isDefault: Boolean,
        val last4: Int,
        val nickname: String?,
        val token: String,
    ) {
        override fun toString(): String = "Card(cardType=$cardType, cardholderName=$cardholderName, expirationMonth=$expirationMonth, id=$id, isDefault=$isDefault, last4=$last4, nickname=$nickname, token=$token)"
    }

    data class CreateCardDetail(
        val message: String,
        val codeAsString: String,
    ) {
        override fun toString(): String = "Detail(message=$message, codeAsString=$codeAsString)"
    }

    companion object CreateCardDocument {
        /**
         * ${'$'} puts a literal dollar sign into the string, so the text reads $input: CreateCard!
         * instead of opening a Kotlin string template.
         */
        fun document(): String = "mutation CreateCard(${'$'}input: CreateCard!) { createCard(input: ${'$'}input) { error { code message details { message codeAsString } } card { cardType cardholderName expirationMonth id isDefault last4 nickname token } } }"
    }
}
