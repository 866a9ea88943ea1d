package app.analytics8

suspend fun sendAnalyticsEvent(owner: CampaignEventTracker, name: String, params: Map<String, Any>?) {
    val map = owner.buildCampaignParams()
    // On duplicate keys, caller params override the campaign params.
    owner.tracker.trackEventWithDefaults(name, map + (params ?: emptyMap()), params)
}
