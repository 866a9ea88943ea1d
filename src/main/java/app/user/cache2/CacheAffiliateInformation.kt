package app.user.cache2

/**
 * 제휴 정보
 */
data class CacheAffiliateInformation(
    val isLinkCampaignAffiliator : Boolean,
    val linkCampaignOnboardingDeeplink : String?
)
