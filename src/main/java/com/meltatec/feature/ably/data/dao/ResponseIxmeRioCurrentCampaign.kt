/*
 * Wraps one nullable IxmeRioCurrentCampaign, so the campaign may be absent.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.entity.ixmerio.IxmeRioCurrentCampaign

data class ResponseIxmeRioCurrentCampaign(
    val campaign: IxmeRioCurrentCampaign?
)
