package app.livebroadcast

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign

/**
 * Loading carries no campaign, so updates that need one apply only to ReadyState.
 */
sealed interface CampaignState {
    data class ReadyState(val campaign: CalvaNoCampaign) : CampaignState
    data object LoadingState : CampaignState
}
