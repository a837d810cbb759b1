/*
 * Supplies a mutation named UpdateUserNotificationDetailsPayload, taking a non-null $input typed
 * UpdateUserNotificationDetails, whatever the class itself is called.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.start_session

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class StartSessionOperation: IGraphQLOperation {
    override fun getName(): String = "UpdateUserNotificationDetailsPayload(\$input: UpdateUserNotificationDetails!)"
    override fun getOperationType(): String = "mutation"
}
