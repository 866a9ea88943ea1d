/*
 * Quick-delivery config: a required guide image string and an optional deeplink.
 */
package com.meltatec.feature.ably.data.dao.config

data class ResponseQuickDelivery(
    val guideImage: String,
    val deeplink: String?
)
