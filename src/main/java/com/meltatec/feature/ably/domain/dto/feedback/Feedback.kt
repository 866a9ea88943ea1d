/*
 * One feedback entry with its number, message, event key and optional icon URL.
 */
package com.meltatec.feature.ably.domain.dto.feedback

data class Feedback(
    val sno: Long,
    val message: String,
    val eventKey: String,
    val iconUrl: String?,
)
