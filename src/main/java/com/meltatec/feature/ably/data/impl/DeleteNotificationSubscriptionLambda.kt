/*
 * Invoking this deletes one notification subscription, by its id, through the repository's API;
 * nothing is returned.
 */
package com.meltatec.feature.ably.data.impl

class DeleteNotificationSubscriptionLambda(
    private val repository: GarneRixRepository,
    private val subscriptionId: Long,
) {
    suspend operator fun invoke() {
        repository.garneRixApi.deleteNotificationSubscription(subscriptionId)
    }
}
