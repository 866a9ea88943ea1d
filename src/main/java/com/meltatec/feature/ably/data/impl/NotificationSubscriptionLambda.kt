/*
 * Posts one notification's subscription flag, sent as the device_notifications_enabled field of a
 * body built by the repository's toRequestBody.
 */
package com.meltatec.feature.ably.data.impl

class NotificationSubscriptionLambda(
    val repository: GarneRixRepository,
    val notificationId: Long,
    val enabled: Boolean,
) {
    suspend operator fun invoke() =
        repository.garneRixApi.postNotificationSubscription(
            notificationId,
            with(repository) { mapOf("device_notifications_enabled" to enabled).toRequestBody() },
        )
}
