/*
 * Converts the data of CheckReloginQuery between JSON and CheckReloginData, which holds one
 * optional field, checkReloginQuery. Reading and writing both hand that field to
 * ReloginCheckAdapter wrapped in obj() and nullable(). Its object braces and a JSON null are
 * handled by those wrappers, and the nested needsRelogin and error fields are parsed by
 * ReloginCheckAdapter.
 */
package app.graphql.adapter2

import app.graphql.CheckReloginQuery.CheckReloginData
import app.graphql.CheckReloginQuery.CheckReloginResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CheckReloginQueryAdapter : Adapter<CheckReloginData> {
    @Suppress("NAME_SHADOWING")
    private val FIELD_NAMES = listOf("checkReloginQuery")
    /**
     * Loops until selectName gives anything other than 0, then returns. An absent key leaves
     * checkReloginQuery null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckReloginData {
        var checkReloginQuery: CheckReloginResult? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> checkReloginQuery = ReloginCheckAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return CheckReloginData(checkReloginQuery = checkReloginQuery)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckReloginData) {
        writer.name("checkReloginQuery")
        ReloginCheckAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.checkReloginQuery)
    }
}
