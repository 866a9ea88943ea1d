/*
 * Holds one isEligible flag answering an affiliate AI content eligibility check.
 */
package com.meltatec.feature.ably.data.dao.affiliate

data class ResponseAffiliateAiContentEligibility(
    val isEligible: Boolean
)
