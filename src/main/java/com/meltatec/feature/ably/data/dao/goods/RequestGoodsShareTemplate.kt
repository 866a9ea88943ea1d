/*
 * Request body for a goods share template: an affiliate-link flag, a tracking source and an
 * optional landing.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.data.dao.trackinglink.RequestTrackingLinkLanding

data class RequestGoodsShareTemplate(
    val isAffiliateLink: Boolean,
    val trackingSource: String,
    val landing: RequestTrackingLinkLanding? = null,
)
