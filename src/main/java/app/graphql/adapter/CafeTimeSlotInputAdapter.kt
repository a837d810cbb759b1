/*
 * Writes a GetCafeEventForLocation as the fields of a GraphQL input object. toJson emits only
 * names and values, so the caller must open and close the surrounding JSON object. fromJson
 * throws, so this adapter can serialize but never parse.
 */
package app.graphql.adapter

import app.input.GetCafeEventForLocation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional

object CafeTimeSlotInputAdapter : Adapter<GetCafeEventForLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocation) {
      writer.name("cafeLocationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cafeLocationId)
      // When time is Absent, no key is written at all. This is different from sending a value.
      // AnyAdapter.optional() unwraps the Present value and writes it as an arbitrary JSON value.
      if (value.time is Optional.Present) {
         writer.name("time")
         AnyAdapter.optional().toJson(writer, customScalarAdapters, value.time)
      }
    }
}
