/*
 * Carries ticket counts, an optional title, whether missions remain available today, and a
 * deeplink.
 */
package com.meltatec.feature.ably.domain.entity.explore

data class CompleteExploreMission(
    val rewardedTicketCount: Int,
    val title: String?,
    val todayRewardedTicketCount: Int,
    val hasAvailableMissionsToday: Boolean,
    val deeplink: String,
)
