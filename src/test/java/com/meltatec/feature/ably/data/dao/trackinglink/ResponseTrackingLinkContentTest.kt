/*
 * Parses a tracking link's JSON with JsonUtils and maps it to its entity. It checks that the
 * landing action types issue_coupon and issue_coupon_pack each become their own LandingAction,
 * carrying the data's sno, name and redirect.
 */
package com.meltatec.feature.ably.data.dao.trackinglink

import app.json.JsonUtils
import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A tracking link's content as the API sends it: its coupon landing actions reach the entity.
 */
class ResponseTrackingLinkContentTest {
    /**
     * Only the action type varies between calls; the result is null if the entity has no landing.
     */
    private fun action(type: String) = JsonUtils.fromJson<ResponseTrackingLinkContent>(
        """{"is_owner": false, "landing": {"landing_type": "event", "sno": 5,
           "action": {"type": "$type", "data": {"sno": 7, "name": "쿠폰", "redirect": "shopapp://home"}}}}"""
    ).toEntity().landing?.action

    @Test
    fun couponActionsKeepTheirCoupon() {
        assertEquals(LandingAction.IssueCoupon(7, "쿠폰", "shopapp://home"), action("issue_coupon"))
        assertEquals(LandingAction.IssueCouponPack(7, "쿠폰", "shopapp://home"), action("issue_coupon_pack"))
    }
}
