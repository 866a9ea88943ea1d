package com.meltatec.feature.ralnenia_live.domain.entity

import java.util.Date

/**
 * Holds a subset of CalvaNoCampaign fields; liveStartedAt may be null.
 */
data class CalvaNoCurrentCampaign(
    val sno: Long,
    val title: String,
    val liveStatus: CalvaNoStatus,
    val liveStartedAt: Date?,
)
