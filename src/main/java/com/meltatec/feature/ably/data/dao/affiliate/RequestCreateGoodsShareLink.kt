/*
 * Requests a share link for the goods identified by goodsSno, with an optional landing that
 * defaults to null.
 */
package com.meltatec.feature.ably.data.dao.affiliate

import com.meltatec.feature.ably.data.dao.trackinglink.RequestTrackingLinkLanding

data class RequestCreateGoodsShareLink(
    val goodsSno: Long,
    val landing: RequestTrackingLinkLanding? = null
)
