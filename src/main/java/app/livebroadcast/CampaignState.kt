package app.livebroadcast

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign

/**
 * Loading carries no campaign, so updates that need one apply only to Ready.
 */
sealed interface CampaignState {
    data class Ready(val campaign: CalvaNoCampaign) : CampaignState
    data object Loading : CampaignState
}
