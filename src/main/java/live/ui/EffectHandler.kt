/*
 * When invoked with an effect registry, registers a CampaignSnoUpdater bound to the broadcast
 * activity as the handler for AnalyticsState.Progress effects.
 */
package live.ui

import app.effect3.EffectRegistry
import app.model.AnalyticsState
import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity
import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CampaignSnoUpdater

class EffectHandler(
    private val activity: CalvaNoBroadcastActivity,
) : (EffectRegistry) -> Unit {
    override fun invoke(registry: EffectRegistry) {
        registry.register(
            AnalyticsState.Progress::class.java,
            CampaignSnoUpdater<AnalyticsState.Progress>(activity)
        )
    }
}
