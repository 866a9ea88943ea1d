/*
 * Reads the campaign serial from saved state, failing construction when it is absent, and exposes
 * read-only registered-goods state that starts from an empty list and true; mutableState and
 * repository stay internal for module code to update.
 */
package app.livebroadcast

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel
import story.repository.StoryRepository

class LiveCampaignViewModel(
    screenContext: ScreenContext,
    savedStateHandle: SavedStateHandle,
    internal val repository: StoryRepository
) : ScreenViewModel(screenContext) {
    val campaignSno =
        savedStateHandle.get<Number>("CAMPAIGN_SNO")
            ?.toLong() ?: throw IllegalArgumentException("CAMPAIGN_SNO is required")

    internal val mutableState = MutableStateFlow(RegisteredGoodsState(emptyList(), true))
    val state = mutableState.asStateFlow()
}
