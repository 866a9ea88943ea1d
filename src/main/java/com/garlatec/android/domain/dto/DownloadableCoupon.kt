/*
 * Describes a downloadable coupon as a Serializable value, with Gson name mappings for its type
 * and issued flag.
 */
package com.garlatec.android.domain.dto

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Gson fills isIssued from either an is_issued or an is_applied key, and nullable fields stay null
 * when their keys are absent.
 */
data class DownloadableCoupon(
    val sno: Long,
    val couponType: TYPE?,
    val name: String?,
    val displayTitle: String?,
    val description: String?,
    val discountType: CouponDiscountType?,
    val discountPrice: Int?,
    val discountPercent: Int?,
    val conditions: String?,
    val startedAt: Date?,
    val finishedAt: Date?,
    val expirationDays: Int?,
    val issueStartedAt: Date?,
    val issueFinishedAt: Date?,
    val hasIssueLimitCount: Boolean,
    val isPremiumHotdeal: Boolean,
    val isSoldOut: Boolean,
    @SerializedName(value = "is_issued", alternate = ["is_applied"]) val isIssued: Boolean
) : Serializable {

    enum class TYPE {
        /**
         * Each constant accepts lowercase or uppercase JSON text, so "pack" and "PACK" both map to
         * PACK.
         */
        @SerializedName(value = "pack", alternate = ["PACK"]) PACK,
        @SerializedName(value = "single", alternate = ["SINGLE"]) SINGLE
    }
}
