/*
 * Effect handler that copies a progress count into the activity's campaign state as the registered
 * coupon count.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import app.effect3.Effect2 as Effect
import app.effect3.EffectHandler
import kotlinx.coroutines.flow.update
import app.livebroadcast.CampaignState
import app.model.AnalyticsState

class CampaignSnoUpdater<T : Effect>(
    private val activity: CalvaNoBroadcastActivity,
) : EffectHandler<AnalyticsState.Progress> {
    override suspend fun handle(effect: Effect) {
        // Precondition: the effect must be an AnalyticsState.Progress, because any other type
        // makes this cast throw.
        val count = (effect as AnalyticsState.Progress).count
        activity.viewModel.campaignState.update {
            // Only a ready campaign is changed. For example, count 5 replaces the old
            // registeredCouponCount with 5, and every other state is returned as it is.
            if (it is CampaignState.ReadyState) {
                CampaignState.ReadyState(it.campaign.copy(registeredCouponCount = count))
            } else {
                it
            }
        }
    }
}
