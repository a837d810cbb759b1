package com.qualafen.pelteria.data.api.error

/**
 * Thrown when the email address already exists.
 */
class EmailExistsGraphQLError : RuntimeException()
