/*
 * Pairs a subscription Boolean flag with a non-null message string.
 */
package com.meltatec.feature.ably.data.dao.notification

data class ResponseEventSubscribe(
    val isSubscribed: Boolean,
    val message: String,
)
