/*
 * Models one GraphQL query operation that carries an input value. Writing the variables is handed
 * to CafeInputAdapter, and reading the response is handed to EventQueryAdapter. The class also
 * exposes the query text, an identifier and a name. The nested data classes mirror the selection
 * set, and Data sits at the root with the single result field.
 */
package app.graphql

import app.graphql.adapter2.CafeInputAdapter
import app.graphql.adapter2.EventQueryAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType

public data class GetCafeEventForLocationQuery(
  public val input: app.input.GetCafeEventForLocation,
) : Query<GetCafeEventForLocationQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object, not only its input field, is passed to the adapter.
    CafeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() builds an object adapter around EventQueryAdapter for the Data type.
   */
  override fun adapter(): Adapter<Data> = EventQueryAdapter.obj()

  override fun id(): String = "6696e5175def0a17cd68d5a71fa2b763ab897456b216023a18798a144baf2ccf"

  /**
   * Returns the same text as the companion's getDocument, so that text must stay in step with the
   * data classes below.
   */
  override fun document(): String = getDocument()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "GetCafeEventForLocation"

  public companion object {
    public fun getDocument(): String = "query GetCafeEventForLocation(\$input: GetCafeEventForLocation!) { getCafeEventForLocation(input: \$input) { cafeEvent { id } error { code message details { codeAsString message } } } }"
  }

  public data class Data(
    public val getCafeEventForLocation: GetCafeEventForLocation?,
  ) : Query.Data

  /**
   * cafeEvent and error are both nullable, and nothing here makes exactly one of them set, so
   * callers must handle both, one or neither being present.
   */
  public data class GetCafeEventForLocation(
    public val cafeEvent: CafeEvent?,
    public val error: Error?,
  )

  public data class CafeEvent(
    public val id: String,
  )

  /**
   * A null details is distinct from an empty list.
   */
  public data class Error(
    public val code: Int,
    public val message: String,
    public val details: List<Detail>?,
  )

  public data class Detail(
    public val codeAsString: String,
    public val message: String,
  )
}
