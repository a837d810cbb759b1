package app.graphql.adapter

import app.input.DeviceAttributes
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.StringAdapter

object DeviceInfoInputAdapter : Adapter<DeviceAttributes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceAttributes {
        error("Input type used in output position")
    }

    /**
     * There is no beginObject or endObject here, because SignInInputAdapter wraps this with obj()
     * to nest it under "device".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceAttributes) {
      // All four fields are required strings and are always written, in this order.
      writer.name("deviceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
      writer.name("devicePlatform")
      StringAdapter.toJson(writer, customScalarAdapters, value.devicePlatform)
      writer.name("deviceName")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceName)
      writer.name("osVersion")
      StringAdapter.toJson(writer, customScalarAdapters, value.osVersion)
    }
}
