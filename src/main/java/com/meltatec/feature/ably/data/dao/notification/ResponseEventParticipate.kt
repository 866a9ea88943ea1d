/*
 * Wraps a single non-null text string returned as response data.
 */
package com.meltatec.feature.ably.data.dao.notification

data class ResponseEventParticipate(
    val text: String,
)
