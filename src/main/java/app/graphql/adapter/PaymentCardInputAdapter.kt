/*
 * Serialises the input for saving a payment card. The card fields are written in a fixed order,
 * with the billing address nested as an object through AddressInput, whose braces obj() opens and
 * closes. Required values are always written, and each Optional value only when Present, so an
 * Absent one sends no key at all. Neither adapter can read JSON, because both fromJson methods
 * throw.
 */
package app.graphql.adapter

import app.input.CreateCard
import app.input.CreateCardAddressInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object PaymentCardInputAdapter : Adapter<CreateCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCard {
        error("Input type used in output position")
    }

    /**
     * cardToken, processor and address are always written; each optional field only when Present.
     * The caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCard) {
      writer.name("cardToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardToken)
      if (value.expiration is Optional.Present) {
         writer.name("expiration")
         // StringAdapter is not nullable, so a Present expiration must hold a non-null string. The
         // same holds for nickname and cardholderName.
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.expiration)
      }
      writer.name("processor")
      // processor is written through LanguageEnumAdapter, which decides its JSON form.
      LanguageEnumAdapter.toJson(writer, customScalarAdapters, value.processor)
      if (value.nickname is Optional.Present) {
         writer.name("nickname")
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.nickname)
      }
      if (value.cardholderName is Optional.Present) {
         writer.name("cardholderName")
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.cardholderName)
      }
      // makeDefault and makeDefaultDelivery are checked separately, so one can be sent without the
      // other. For example, Present(true) for makeDefault with makeDefaultDelivery Absent sends
      // only makeDefault: true.
      if (value.makeDefault is Optional.Present) {
         writer.name("makeDefault")
         BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.makeDefault)
      }
      if (value.makeDefaultDelivery is Optional.Present) {
         writer.name("makeDefaultDelivery")
         BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.makeDefaultDelivery)
      }
      writer.name("address")
      // address is required, so it is always written as a nested object, even when all its
      // optional parts are Absent.
      AddressInput.obj().toJson(writer, customScalarAdapters, value.address)
    }

    /**
     * The card's billing address: zipCode is required, the other fields are written only when
     * Present.
     */
    object AddressInput : Adapter<CreateCardAddressInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardAddressInput {
            error("Input type used in output position")
        }

        /**
         * When every optional part is Absent, the written address object holds zipCode alone.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardAddressInput) {
          if (value.address1 is Optional.Present) {
             writer.name("address1")
             StringAdapter.optional().toJson(writer, customScalarAdapters, value.address1)
          }
          if (value.address2 is Optional.Present) {
             writer.name("address2")
             StringAdapter.optional().toJson(writer, customScalarAdapters, value.address2)
          }
          if (value.city is Optional.Present) {
             writer.name("city")
             StringAdapter.optional().toJson(writer, customScalarAdapters, value.city)
          }
          if (value.state is Optional.Present) {
             writer.name("state")
             StringAdapter.optional().toJson(writer, customScalarAdapters, value.state)
          }
          if (value.country is Optional.Present) {
             writer.name("country")
             StringAdapter.optional().toJson(writer, customScalarAdapters, value.country)
          }
          // zipCode is written last and always, after whichever of the five optional fields are
          // Present.
          writer.name("zipCode")
          StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
        }
    }
}
