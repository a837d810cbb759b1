package app.graphql.adapter

import app.input.CancelMobileOrderingOrder
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object VersionedIdInputAdapter : Adapter<CancelMobileOrderingOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrder {
        // This type is never read back, so reading always throws.
        error("Input type used in output position")
    }

    /**
     * Writes the order id and the lock version the cancel applies to; the caller opens and closes
     * the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lockVersion")
      IntAdapter.toJson(writer, customScalarAdapters, value.lockVersion)
    }
}
