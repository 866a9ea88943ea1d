/*
 * Pairs a link-campaign affiliate flag with a nullable onboarding deeplink.
 */
package com.meltatec.arch.user.entity

data class AffiliateInformation(
    val isLinkCampaignAffiliator: Boolean,
    val linkCampaignOnboardingDeeplink: String?
)
