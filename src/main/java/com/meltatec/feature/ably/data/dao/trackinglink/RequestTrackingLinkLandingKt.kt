/*
 * Converts a domain TrackingLinkContent.Landing into RequestTrackingLinkLanding. Landing type and
 * sno are copied as they are, and the action goes through a private when-mapping. A non-null owner
 * redirect is wrapped in OwnerAction, and a null redirect leaves ownerAction null.
 */
@file:JvmName("RequestTrackingLinkLandingKt")

package com.meltatec.feature.ably.data.dao.trackinglink

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import com.meltatec.feature.ably.domain.entity.trackinglink.LandingActionType
import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkContent

fun TrackingLinkContent.Landing.toRequest(): RequestTrackingLinkLanding {
    return RequestTrackingLinkLanding(
        landingType = landingType,
        sno = sno,
        action = action?.toRequestAction(),
        ownerAction = ownerActionRedirect?.let {
            RequestTrackingLinkLanding.OwnerAction(redirect = it)
        }
    )
}

/**
 * There is no else branch, so this when expression must cover every LandingAction case. Adding a
 * case to LandingAction therefore needs a new branch here. Both coupon cases copy sno, name and
 * redirect into CouponActionData and differ only in their type string.
 */
private fun LandingAction.toRequestAction(): RequestTrackingLinkLanding.Action {
    return when (this) {
        is LandingAction.IssueCoupon -> {
            RequestTrackingLinkLanding.Action(
                type = LandingActionType.ISSUE_COUPON.value,
                data = RequestTrackingLinkLanding.CouponActionData(
                    sno = sno,
                    name = name,
                    redirect = redirect
                )
            )
        }

        is LandingAction.IssueCouponPack -> {
            RequestTrackingLinkLanding.Action(
                type = LandingActionType.ISSUE_COUPON_PACK.value,
                data = RequestTrackingLinkLanding.CouponActionData(
                    sno = sno,
                    name = name,
                    redirect = redirect
                )
            )
        }

        // Matched by equality rather than by type check, and it carries no coupon data, so data
        // keeps its null default.
        LandingAction.IssueEmoneyToLinkCreator -> {
            RequestTrackingLinkLanding.Action(
                type = LandingActionType.ISSUE_EMONEY_TO_LINK_CREATOR.value
            )
        }
    }
}
