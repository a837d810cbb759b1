/*
 * Describes a GraphQL query with no variables that asks the server whether the client must log in
 * again, and turns the reply into nested data classes. The Apollo runtime sends either the
 * document text or the fixed id, calls serializeVariables to write the variables, and parses the
 * response with the adapter from adapter() into CheckReloginData. Every level of the reply is
 * nullable, so callers must handle a missing result, a missing flag and an error object.
 */
package app.graphql

import app.graphql.adapter2.CheckReloginQueryAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class CheckReloginQuery : Query<CheckReloginQuery.CheckReloginData> {
    override fun adapter(): Adapter<CheckReloginData> {
        return CheckReloginQueryAdapter.obj()
    }

    override fun id(): String {
        return "036e66467b87612c0e72e58710d6c5426098aa2982b378a556367f214a94b2ad"
    }

    override fun document(): String {
        return CheckReloginQueryDocument.document()
    }

    /**
     * Writes nothing because the query document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The class has no properties, so any two instances count as equal, and hashCode returns one
     * shared value for all of them to keep the equals contract.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == CheckReloginQuery::class.java
    }

    override fun hashCode(): Int {
        return CheckReloginQuery::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "CheckReloginQuery"
    }

    data class CheckReloginData(
        val checkReloginQuery: CheckReloginResult?,
    ) : Query.Data {
        override fun toString(): String = "Data(checkReloginQuery=$checkReloginQuery)"
    }

    /**
     * needsRelogin and error are both nullable, so a reply may carry the flag, an error, both or
     * neither.
     */
    data class CheckReloginResult(
        val needsRelogin: Boolean?,
        val error: CheckReloginError?,
    ) {
        override fun toString(): String = "CheckReloginQuery(needsRelogin=$needsRelogin, error=$error)"
    }

    data class CheckReloginError(
        val code: Int,
        val message: String,
        val details: List<CheckReloginDetail>?,
    ) {
        override fun toString(): String = "Error(code=$code, message=$message, details=$details)"
    }

    data class CheckReloginDetail(
        val codeAsString: String,
        val message: String,
    ) {
        override fun toString(): String = "Detail(codeAsString=$codeAsString, message=$message)"
    }

    companion object CheckReloginQueryDocument {
        fun document(): String = "query CheckReloginQuery { checkReloginQuery { needsRelogin error { code message details { codeAsString message } } } }"
    }
}
