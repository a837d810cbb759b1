/*
 * Reads one element of the set-new-password error details in two passes: first only __typename,
 * then, if that type name matches MobileOrderingOrderRequestErrorDetail, the same object again
 * through ErrorInfoAdapter. The second pass needs a rewindable reader, which ErrorAdapter supplies
 * by wrapping this adapter in obj(true). Writing puts __typename and the fragment's fields into
 * one object.
 */
package app.graphql.adapter2

import app.graphql.SetNewPasswordMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object ErrorDetailAdapter : Adapter<SetNewPasswordMutation.Detail> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPasswordMutation.Detail {
        var onMobileOrderingOrderRequestErrorDetail: SetNewPasswordMutation.OnMobileOrderingOrderRequestErrorDetail? = null
        var __typename: String? = null

        // Names other than __typename are skipped in this first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without __typename fails here with IllegalStateException.
        checkNotNull(__typename) { "__typename was not found" }

        if (possibleTypes("MobileOrderingOrderRequestErrorDetail").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext,
                null)
        ) {
            // The fragment fields are read from the start of the object again
            reader.rewind()
            onMobileOrderingOrderRequestErrorDetail = ErrorInfoAdapter.fromJson(reader, customScalarAdapters)
        }

        // For a non-matching type name the fragment stays null and the Detail carries only the
        // type name.
        return SetNewPasswordMutation.Detail(
            __typename = __typename,
            onMobileOrderingOrderRequestErrorDetail = onMobileOrderingOrderRequestErrorDetail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPasswordMutation.Detail) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields follow __typename in the same object, written by ErrorInfoAdapter.
        if (value.onMobileOrderingOrderRequestErrorDetail != null) {
            ErrorInfoAdapter.toJson(writer, customScalarAdapters, value.onMobileOrderingOrderRequestErrorDetail)
        }
    }
}
