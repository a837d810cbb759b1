/*
 * User record with email, id and unconfirmedEmail, all declared as non-null strings.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data

data class User(
    val email: String,
    val id: String,
    val unconfirmedEmail: String
)
