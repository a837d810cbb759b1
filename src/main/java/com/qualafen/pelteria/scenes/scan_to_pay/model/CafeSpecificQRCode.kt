package com.qualafen.pelteria.scenes.scan_to_pay.model

/**
 * A scanned code that names only a cafe location, e.g. {"cafeLocationId": "12"}; the location's
 * current event is then looked up on the server. Read with Gson.
 */
data class CafeSpecificQRCode(
    val cafeLocationId: String
)
