/*
 * Defines an Apollo Kotlin query that fetches one user by ID and maps the reply into nested
 * immutable data classes. The single `input` string is written out as the `$input` variable by
 * InputObjectAdapter. The response JSON is read back into Data through GetUserQueryAdapter. The
 * selection sets in QUERY_DOCUMENT list the same fields as these classes, so a change to one needs
 * a matching change in the other.
 */
package app.graphql

import app.graphql.adapter2.GetUserQueryAdapter
import app.graphql.adapter2.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType

public data class GetUserPayloadQuery(
  public val input: String,
) : Query<GetUserPayloadQuery.Data> {
  /**
   * The root field is named "data" and typed as the Query object, with no arguments or selections
   * attached here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "GetUserPayload"

  /**
   * The whole query object is passed, so `input` becomes the `$input` variable, which the document
   * declares as a non-null ID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = InputObjectAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The adapter is wrapped with obj(false) so it reads Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetUserQueryAdapter.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  public data class Data(
    public val `getUser`: GetUser?,
  ) : Query.Data

  /**
   * Both `error` and `user` are nullable, so callers must check each rather than assume one is
   * set.
   */
  public data class GetUser(
    public val `error`: Error?,
    public val `user`: User?,
  )

  public data class Error(
    public val `code`: Int,
    public val `message`: String,
    public val `details`: List<Detail>?,
  )

  /**
   * `cards` is non-null but may be empty, while `email`, the names and `rewardsPhoneNumber` may
   * each be null.
   */
  public data class User(
    public val `id`: String,
    public val `uuid`: String,
    public val `email`: String?,
    public val `emailVerified`: Boolean,
    public val `firstName`: String?,
    public val `lastName`: String?,
    public val `rewardsPhoneNumber`: RewardsPhoneNumber?,
    public val `cardpointeUrlPrefix`: String?,
    public val `cards`: List<Card>,
    public val `referralCode`: String?,
    public val `braintreeTokenizationKey`: String,
    public val `featureFlags`: FeatureFlags,
  )

  public data class FeatureFlags(
    public val `couponsEnabled`: Boolean,
    public val `mobileOrderingEnabled`: Boolean,
    public val `referralsEnabled`: Boolean,
    public val `rewardsEnabled`: Boolean,
    public val `sendGridEnabled`: Boolean,
    public val `subsidyEnabled`: Boolean,
    public val `nearbyPopupsEnabled`: Boolean,
  )

  public data class Card(
    public val `cardType`: String?,
    public val `cardholderName`: String?,
    public val `expirationMonth`: Int,
    public val `expirationYear`: Int,
    public val `id`: String,
    public val `isDefault`: Boolean,
    public val `isDefaultDelivery`: Boolean,
    public val `last4`: String,
    public val `nickname`: String?,
    public val `token`: String,
  )

  public data class RewardsPhoneNumber(
    public val `digits`: String?,
    public val `state`: String?,
  )

  public data class Detail(
    public val `message`: String,
    public val `codeAsString`: String,
  )

  public companion object {
    /**
     * id() returns this constant as the operation's identifier.
     */
    public const val OPERATION_ID: String =
        "7282b58d4be4f479e6d9ea1089e073bcbcfa64386add64a2f2b4e5e4949301e4"

    /**
     * As a getter, this builds the string on each read. `${'$'}` emits a literal dollar sign so
     * Kotlin does not treat `$input` as a template.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetUserPayload(${'$'}input: ID!) { getUser(id: ${'$'}input) { error { code message details { message codeAsString } } user { id uuid email emailVerified firstName lastName rewardsPhoneNumber { digits state } cardpointeUrlPrefix cards { cardType cardholderName expirationMonth expirationYear id isDefault isDefaultDelivery last4 nickname token } referralCode braintreeTokenizationKey featureFlags { couponsEnabled mobileOrderingEnabled referralsEnabled rewardsEnabled sendGridEnabled subsidyEnabled nearbyPopupsEnabled } } } }"
  }
}
