/*
 * Describes the signing-up device through four required, private String fields.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_user

class Device(
    private val deviceId: String,
    private val deviceName: String,
    private val osVersion: String,
    private val devicePlatform: String,
)
