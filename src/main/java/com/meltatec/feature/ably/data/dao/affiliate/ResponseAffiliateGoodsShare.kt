/*
 * Carries one non-null appLink string for an affiliate goods share response.
 */
package com.meltatec.feature.ably.data.dao.affiliate

data class ResponseAffiliateGoodsShare(
    val appLink: String
)
