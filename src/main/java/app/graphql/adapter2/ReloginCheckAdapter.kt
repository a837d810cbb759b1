/*
 * Converts CheckReloginResult, the object behind the checkReloginQuery field that
 * CheckReloginQueryAdapter reads. It carries an optional needsRelogin flag, read with
 * NullableBooleanAdapter, and an optional error object, delegated to ValidationErrorAdapter
 * through obj() and nullable(). Both directions handle the fields in the order needsRelogin,
 * error.
 */
package app.graphql.adapter2

import app.graphql.CheckReloginQuery.CheckReloginError
import app.graphql.CheckReloginQuery.CheckReloginResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ReloginCheckAdapter : Adapter<CheckReloginResult> {
    private val FIELD_NAMES = listOf("needsRelogin", "error")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckReloginResult {
        var needsRelogin: kotlin.Boolean? = null
        var error: CheckReloginError? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableBooleanAdapter accepts JSON null, so needsRelogin stays null both when
                // the value is null and when the key is absent.
                0 -> needsRelogin = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> error = ValidationErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // There is no !! here because every field is optional. {} yields
                    // CheckReloginResult(null, null), and a null needsRelogin is not turned into
                    // false.
                    return CheckReloginResult(needsRelogin = needsRelogin, error = error)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckReloginResult) {
        writer.name("needsRelogin")
        com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.needsRelogin)
        writer.name("error")
        ValidationErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
