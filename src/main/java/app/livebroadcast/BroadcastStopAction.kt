package app.livebroadcast

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import kotlinx.coroutines.launch

// Ends a rehearsal: stops the stream, puts the campaign back to READY and ends it on the server.
class BroadcastStopAction(private val viewModel: LiveBroadcastViewModel, private val onStopStream: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.logClickEndBroadcast(true)
        onStopStream.invoke()
        val readyState = viewModel.campaignState.value as? CampaignState.ReadyState
        if(readyState != null) {
            // The UI shows READY before the server confirms. The captured pre-change state is
            // passed on so a failed end can restore it.
            viewModel.campaignState.value = readyState.copy(campaign = readyState.campaign.copy(liveStatus = CalvaNoStatus.READY))
            viewModel.screenContext.launch {
                viewModel.endRehearsal(readyState)
            }
        }
    }
}
