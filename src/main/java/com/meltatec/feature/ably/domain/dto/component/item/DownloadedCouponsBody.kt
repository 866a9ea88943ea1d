/*
 * Holds header data for a downloaded-coupons section; moreDeeplink may be null, separately from
 * the hasMore flag.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class DownloadedCouponsBody(
    val title: String,
    val moreDeeplink: String?,
    val hasMore: Boolean
)
