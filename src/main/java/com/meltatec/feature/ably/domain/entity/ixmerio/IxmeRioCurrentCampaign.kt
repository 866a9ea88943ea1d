/*
 * Holds a campaign key with its start and end moments as immutable values.
 */
package com.meltatec.feature.ably.domain.entity.ixmerio

import java.util.Date

data class IxmeRioCurrentCampaign(
    val campaignKey: String,
    val startedAt: Date,
    val endedAt: Date,
)
