/*
 * Turns a deserialized tracking-link response into the domain TrackingLinkContent. toEntity copies
 * the owner flag and maps the optional landing, whose action is chosen by its type string. Coupon
 * actions first read their free-form JSON data as CouponActionDataDto. Absent or unrecognized
 * action data gives a null action instead of an error.
 */
package com.meltatec.feature.ably.data.dao.trackinglink

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import com.meltatec.feature.ably.domain.entity.trackinglink.LandingActionType
import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkContent
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils

data class ResponseTrackingLinkContent(
    val isOwner: Boolean = false,
    val landing: Landing?,
) {
    data class Landing(
        val landingType: String?,
        val sno: Long?,
        val action: ActionDto?,
        val ownerAction: OwnerActionDto?,
    )

    data class OwnerActionDto(
        val redirect: String?,
    )

    data class ActionDto(
        val type: String?,
        val data: JsonObject?,
    )

    data class CouponActionDataDto(
        val sno: Long?,
        val name: String?,
        val redirect: String?,
    )

    private fun toLandingAction(action: ActionDto?): LandingAction? {
        if (action == null) return null
        /**
         * When LandingActionType.from yields null for the type string, the landing keeps a null
         * action.
         */
        val actionType = LandingActionType.from(action.type) ?: return null
        // A coupon type whose data can't be parsed or has no sno yields no action.
        return when (actionType) {
            LandingActionType.ISSUE_COUPON -> {
                // The return inside let exits toLandingAction itself; a null name becomes an empty
                // string, while redirect stays nullable.
                toCouponActionData(action.data)?.let { LandingAction.IssueCoupon(it.sno ?: return null, it.name.orEmpty(), it.redirect) }
            }
            LandingActionType.ISSUE_COUPON_PACK -> {
                toCouponActionData(action.data)?.let { LandingAction.IssueCouponPack(it.sno ?: return null, it.name.orEmpty(), it.redirect) }
            }
            // This action carries no payload, so action.data is not read.
            LandingActionType.ISSUE_EMONEY_TO_LINK_CREATOR -> LandingAction.IssueEmoneyToLinkCreator
        }
    }

    private fun toCouponActionData(json: JsonObject?): CouponActionDataDto? {
        if (json == null) return null
        // Any exception from parsing or from the cast is caught and turned into null.
        return runCatching {
            val type = object : TypeToken<CouponActionDataDto>() {}.type
            JsonUtils.fromJson2(json, type) as CouponActionDataDto
        }.getOrNull()
    }

    fun toEntity(): TrackingLinkContent {
        return TrackingLinkContent(isOwner, landing?.toEntity())
    }

    private fun Landing.toEntity(): TrackingLinkContent.Landing {
        // The owner redirect is flattened out, so a null ownerAction gives a null redirect.
        return TrackingLinkContent.Landing(landingType, sno, toLandingAction(action), ownerAction?.redirect)
    }
}
