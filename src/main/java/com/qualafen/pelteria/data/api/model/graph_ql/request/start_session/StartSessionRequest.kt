/*
 * Groups a push id, a push provider id and a device id into one session-start input, with equality
 * by identity.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.start_session

class StartSessionRequest(
        private val pushId: String,
        private val pushProviderId: String,
        private val deviceId: String
)
