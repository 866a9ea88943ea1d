/*
 * Replay campaign response body, holding the campaign under its campaign field.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign

data class ResponseIxmeRioReplayCampaign(
    val campaign: IxmeRioReplayCampaign
)
