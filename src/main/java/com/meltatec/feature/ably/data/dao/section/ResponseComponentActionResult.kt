/*
 * Carries an action's optional event name, event logging and any components returned with it.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.util.entity.logging.Logging

data class ResponseComponentActionResult(
    val eventName: String?,
    val eventLogging: Logging?,
    val components: List<ResponseComponent>?
)
