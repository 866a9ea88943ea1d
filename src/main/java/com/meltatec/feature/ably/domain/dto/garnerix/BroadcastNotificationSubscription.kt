/*
 * Carries one nullable action string, and its companion constants give named string values that
 * callers can compare against.
 */
package com.meltatec.feature.ably.domain.dto.garnerix

data class BroadcastNotificationSubscription(
    val action: String?,
) {
    companion object {
        const val ACTION_OPEN_NOTIFICATION_SETTINGS = "OPEN_NOTIFICATION_SETTINGS"
        const val ERROR_BROADCAST_ALREADY_STARTED = "BROADCAST_ALREADY_STARTED"
    }
}
