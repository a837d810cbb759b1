package com.qualafen.pelteria.data.api.model.graph_ql.request.update_user

/**
 * Input of the updateUser mutation. id is the signed-in user; a null field is left unchanged.
 * phoneNumber alone is public and mutable, so the repository can reduce it to digits.
 */
class UpdateUserRequest(
    private val id: Long,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?,
    var phoneNumber: String?,
)
