/*
 * Sends an event whose params are the campaign params overlaid by caller params, which win on key
 * clashes.
 */
package app.analytics8

suspend fun sendAnalyticsEvent(owner: CampaignEventTracker, name: String, params: Map<String, Any>?) {
    val map = owner.buildCampaignParams()
    owner.compositeTracker.trackEventWithDefaults(name, params = map + (params ?: emptyMap()), ablyOnlyLog = params)
}
