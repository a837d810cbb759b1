package app.graphql

import app.graphql.adapter2.InputWrapperAdapter
import app.graphql.adapter2.SetPasswordMutationAdapter
import app.input.OrderRequestErrorCode
import b3.JsonWriter
import x2.Adapter
import x2.Adapters
import x2.CustomScalarAdapters
import x2.Mutation
import x2.Operation

data class SetNewPasswordMutation(
    val input: app.input.SetNewPassword
) : Mutation<SetNewPasswordMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return Adapters.obj(SetPasswordMutationAdapter, false)
    }

    override fun id(): String {
        // Keep in step with document whenever the mutation text changes.
        return "1013295fe427f0aea35875f093494131f613c520726c8f9bfd0ac1b084d0e54d"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InputWrapperAdapter.toJson(writer, customScalarAdapters,this)
    }
    override fun document(): String {
        return document
    }

    override fun name(): String {
        return "SetNewPassword"
    }

    data class Data(
        val setNewPassword: SetNewPassword?
    ) : Operation.Data

    data class SetNewPassword(
        val error: Error?
    )

    data class Error(
        val code: Int,
        val message: String,
        val details: List<Detail>?
    )

    /**
     * __typename names the concrete detail type; onMobileOrderingOrderRequestErrorDetail is set
     * only when that type is MobileOrderingOrderRequestErrorDetail, per the inline fragment.
     */
    data class Detail(
        val __typename: String,
        val onMobileOrderingOrderRequestErrorDetail: OnMobileOrderingOrderRequestErrorDetail?
    )

    data class OnMobileOrderingOrderRequestErrorDetail(
        val code: OrderRequestErrorCode,
        val codeAsString: String,
        val message: String
    )

    companion object {
        /**
         * The \$ escape keeps Kotlin from templating; the payload selects nothing but error.
         */
        val document: String = "mutation SetNewPassword(\$input: SetNewPassword!) { setNewPassword(input: \$input) { error { code message details { __typename ... on MobileOrderingOrderRequestErrorDetail { code codeAsString message } } } } }"
    }
}
