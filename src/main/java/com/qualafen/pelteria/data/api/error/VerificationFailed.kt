package com.qualafen.pelteria.data.api.error

/**
 * Thrown when verification fails.
 */
class VerificationFailed(override val message: String?) : RuntimeException()
