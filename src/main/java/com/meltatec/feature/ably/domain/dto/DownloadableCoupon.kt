/*
 * Downloadable coupon record whose issue window decides whether it can be taken now, has ended, or
 * is still scheduled. Gson fills isIssued from either is_issued or is_applied.
 */
package com.meltatec.feature.ably.domain.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class DownloadableCoupon(
    val sno: Long,
    val name: String?,
    val displayTitle: String?,
    val description: String?,
    val discountType: CouponDiscountType?,
    val discountPrice: Long?,
    val discountPercent: Int?,
    @Deprecated("conditionsWithMarkup 사용")
    val conditions: String?,
    val conditionsWithMarkup: String?,
    val issueStartedAt: Date?,
    val issueFinishedAt: Date?,
    val isSoldOut: Boolean,
    @SerializedName(value = "is_issued", alternate = ["is_applied"]) val isIssued: Boolean,
    override val issuerType: Int?,
    override val applicableType: Int?
) : Serializable, StackableCoupon {
    /**
     * A missing bound counts as open, so with both dates null the coupon is available at any time.
     */
    fun isAvailableNow(now: Date): Boolean {
        return (issueFinishedAt?.after(now) ?: true) && (issueStartedAt?.before(now) ?: true)
    }

    /**
     * False when issueFinishedAt is null.
     */
    fun isExpired(now: Date): Boolean {
        return issueFinishedAt?.before(now) == true
    }

    /**
     * False when issueStartedAt is null.
     */
    fun isSchedule(now: Date): Boolean {
        return issueStartedAt?.after(now) == true
    }
}
