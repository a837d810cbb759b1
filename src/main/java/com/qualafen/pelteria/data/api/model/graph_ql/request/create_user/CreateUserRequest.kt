/*
 * Holds sign-up details, with every field private except phoneNumber, which is a var that other
 * code can read or replace after construction. device, shortMessageServiceContactId and referrals
 * may be null, while the rest are required.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_user

class CreateUserRequest(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val device: Device?,
    var phoneNumber: String?,
    private val shortMessageServiceContactId: String?,
    private val referrals: Referrals?,
    private val recaptchaToken: String,
)
