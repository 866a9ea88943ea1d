/*
 * Carries a subscription flag together with a message string.
 */
package com.garlatec.android.domain.dto.notification

data class EventSubscribeResult(
    val isSubscribed: Boolean,
    val message: String,
)
