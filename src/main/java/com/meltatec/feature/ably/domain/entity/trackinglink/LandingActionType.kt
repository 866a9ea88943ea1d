/*
 * Maps landing action type strings to enum constants.
 */
package com.meltatec.feature.ably.domain.entity.trackinglink

enum class LandingActionType(
    val value: String,
) {
    ISSUE_COUPON("issue_coupon"),
    ISSUE_COUPON_PACK("issue_coupon_pack"),
    ISSUE_EMONEY_TO_LINK_CREATOR("issue_emoney_to_link_creator"),
    ;

    companion object {
        /**
         * Matches exactly and case-sensitively, returning null for null or any unrecognized
         * string.
         */
        fun from(value: String?): LandingActionType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
