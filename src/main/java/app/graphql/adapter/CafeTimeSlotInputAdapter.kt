package app.graphql.adapter

import app.input.GetCafeEventForLocation
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.NullableAnyAdapter
import x2.Optional
import x2.StringAdapter
import x2.optional

object CafeTimeSlotInputAdapter : Adapter<GetCafeEventForLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocation {
        error("Input type used in output position")
    }

    /**
     * cafeLocationId is always sent, and time is sent only when Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocation) {
      writer.name("cafeLocationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cafeLocationId)
      if (value.time is Optional.Present) {
         writer.name("time")
         // time goes through NullableAnyAdapter, so its JSON shape follows the runtime value and
         // no type is enforced here.
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.time)
      }
    }
}
