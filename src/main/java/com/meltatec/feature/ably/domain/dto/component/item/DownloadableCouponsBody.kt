/*
 * Holds a title and a moreDeeplink string for the downloadable coupons section.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class DownloadableCouponsBody(
    val title: String,
    val moreDeeplink: String,
)
