/*
 * Describes the GraphQL mutation that sets a new password. The instance holds the SetNewPassword
 * input, InputWrapperAdapter writes it as the variables, and SetPasswordMutationAdapter parses the
 * response into Data. The payload selects nothing but an error, so success shows only as a null
 * error.
 */
package app.graphql

import app.graphql.adapter2.InputWrapperAdapter
import app.graphql.adapter2.SetPasswordMutationAdapter
import app.input.OrderRequestErrorCode
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation

data class SetNewPasswordMutation(
    val input: app.input.SetNewPassword
) : Mutation<SetNewPasswordMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return SetPasswordMutationAdapter.obj(false)
    }

    override fun id(): String {
        return "1013295fe427f0aea35875f093494131f613c520726c8f9bfd0ac1b084d0e54d"
    }

    /**
     * Hands the whole mutation to InputWrapperAdapter, which reads input from it and writes the
     * variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InputWrapperAdapter.toJson(writer, customScalarAdapters,this)
    }
    override fun document(): String {
        return document
    }

    /**
     * The root type is named Mutation, matching the operation keyword in the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return "SetNewPassword"
    }

    data class Data(
        val setNewPassword: SetNewPassword?
    ) : Mutation.Data

    data class SetNewPassword(
        val error: Error?
    )

    data class Error(
        val code: Int,
        val message: String,
        val details: List<Detail>?
    )

    /**
     * details is a polymorphic list: __typename names each entry's concrete type. The fragment
     * field is filled only when that type is MobileOrderingOrderRequestErrorDetail, and is null
     * otherwise.
     */
    data class Detail(
        val __typename: String,
        val onMobileOrderingOrderRequestErrorDetail: OnMobileOrderingOrderRequestErrorDetail?
    )

    /**
     * code is decoded into the OrderRequestErrorCode enum, while codeAsString keeps the code as
     * plain text.
     */
    data class OnMobileOrderingOrderRequestErrorDetail(
        val code: OrderRequestErrorCode,
        val codeAsString: String,
        val message: String
    )

    companion object {
        /**
         * The inline fragment on details is what gives Detail its __typename and nested fragment
         * fields.
         */
        val document: String = "mutation SetNewPassword(\$input: SetNewPassword!) { setNewPassword(input: \$input) { error { code message details { __typename ... on MobileOrderingOrderRequestErrorDetail { code codeAsString message } } } } }"
    }
}
