package com.qualafen.pelteria.data.api.error

/**
 * Thrown when the phone number already exists.
 */
class PhoneNumberExistsGraphQLError(override val message: String?) : RuntimeException()
