/*
 * Pairs a subscription flag with a message string.
 */
package com.meltatec.feature.ably.domain.dto.notification

data class EventSubscribeResult(
    val isSubscribed: Boolean,
    val message: String,
)
