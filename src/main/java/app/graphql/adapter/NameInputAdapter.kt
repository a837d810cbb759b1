package app.graphql.adapter

import app.input.NameInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object NameInputAdapter : Adapter<NameInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameInput {
        // Input only, so reading always throws.
        error("Input type used in output position")
    }

    /**
     * Writes the single required name pair, and the caller supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameInput) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
