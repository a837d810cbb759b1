/*
 * Wraps a single required code String, which is kept private.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_user

class Referrals(
    private val code: String
)
