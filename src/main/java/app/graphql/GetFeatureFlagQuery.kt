/*
 * Models a query that fetches a feature flag. The variables go through OrderInputAdapter2, and
 * GetFeatureFlagQueryAdapter reads the response. The companion named GetFeatureFlagQueryDocument
 * holds the query text that document() returns. The data classes follow the selection set's field
 * order, with error before featureFlag and message before codeAsString.
 */
package app.graphql

import app.graphql.adapter2.GetFeatureFlagQueryAdapter
import app.graphql.adapter2.OrderInputAdapter2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType

public data class GetFeatureFlagQuery(
  public val input: app.input.GetFeatureFlag,
) : Query<GetFeatureFlagQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFeatureFlagQueryAdapter.obj()

  override fun id(): String = "a27203a58146dead7f0bec4083d98ccceb587f3488ce85be0083ac817bf9f328"

  /**
   * This call goes through the named companion, so renaming GetFeatureFlagQueryDocument means
   * changing it here too.
   */
  override fun document(): String = GetFeatureFlagQueryDocument.getDocument()

  /**
   * The root field is named "data", has type Query and lists no nested selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "GetFeatureFlag"

  public companion object GetFeatureFlagQueryDocument {
    public fun getDocument(): String = "query GetFeatureFlag(\$input: GetFeatureFlag!) { getFeatureFlag(input: \$input) { error { code message details { message codeAsString } } featureFlag { enabled name } } }"
  }

  public data class Data(
    public val getFeatureFlag: GetFeatureFlag?,
  ) : Query.Data

  /**
   * Both fields are nullable, so a caller checks error and featureFlag separately, and a result
   * may have neither.
   */
  public data class GetFeatureFlag(
    public val error: Error?,
    public val featureFlag: FeatureFlag?,
  )

  public data class Error(
    public val code: Int,
    public val message: String,
    public val details: List<Detail>?,
  )

  public data class Detail(
    public val message: String,
    public val codeAsString: String,
  )

  /**
   * enabled is non-null, so any returned flag has a definite on or off value.
   */
  public data class FeatureFlag(
    public val enabled: Boolean,
    public val name: String,
  )
}
