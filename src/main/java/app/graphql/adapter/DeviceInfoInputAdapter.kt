/*
 * Writes a DeviceAttributes as four required string fields. The fields come out in a fixed order,
 * with no surrounding braces. SignInInputAdapter supplies those braces by wrapping this adapter
 * with obj(). fromJson throws, so it only serializes.
 */
package app.graphql.adapter

import app.input.DeviceAttributes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object DeviceInfoInputAdapter : Adapter<DeviceAttributes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceAttributes {
        error("Input type used in output position")
    }

    /**
     * There are no Optional checks here. Every field is written on every call, and each must be a
     * non-null string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceAttributes) {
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
