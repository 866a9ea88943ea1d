/*
 * Holds one coupon's sno, name, discount text, issuable flag and deeplink.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class DownloadableCouponsItem(
    val sno: Long,
    val name: String,
    val discountText: String,
    val isIssuable: Boolean,
    val deeplink: String,
)
