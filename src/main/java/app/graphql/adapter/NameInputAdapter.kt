/*
 * Writes a GetFeatureFlag as a single required string field, name. The caller provides the object
 * braces, and fromJson throws because only serialization is supported.
 */
package app.graphql.adapter

import app.input.GetFeatureFlag
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object NameInputAdapter : Adapter<GetFeatureFlag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlag {
        error("Input type used in output position")
    }

    /**
     * With one field, the whole output is "name":"…" inside the caller's object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeatureFlag) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
