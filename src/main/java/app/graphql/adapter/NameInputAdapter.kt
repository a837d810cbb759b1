package app.graphql.adapter

import app.input.NameInput
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.StringAdapter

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
