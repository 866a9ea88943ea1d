/*
 * Immutable model of one live campaign with its stream URL and key, live status, registered counts
 * and custom data entries.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

import java.util.Date

/**
 * Rehearsal alone defaults to null, so callers may omit it.
 */
data class CalvaNoCampaign(
    val sno: Long,
    val profileSno: Long,
    val title: String,
    val registeredGoodsCount: Int,
    val registeredCouponCount: Int,
    val streamUrl: String,
    val streamKey: String,
    val liveStatus: CalvaNoStatus,
    val liveStartedAt: Date?,
    val campaignKey: String,
    val shareLink: String,
    val customDataList: List<CalvaNoCustomData>,
    val rehearsal: CalvaNoRehearsal? = null,
)
