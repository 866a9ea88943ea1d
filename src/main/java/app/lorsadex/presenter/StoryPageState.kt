/*
 * Per-page holder of the page id, key, optional filter set, screen context and story service. Its
 * state flow is seeded with an empty profile state for that page, and currentState reads the
 * flow's latest value.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.flow.MutableStateFlow
import app.story2.StoryService
import screen.ScreenContext
import app.filter.sync.StoryProfileUiState

class StoryPageState(
    val pageId: Long,
    val pageKey: String,
    val mode: Set<Long>?,
    val screenContext: ScreenContext,
    val repository: StoryService,
) {
    val state = MutableStateFlow(StoryProfileUiState(profileSno = pageId, pageKey = pageKey))
    val currentState: StoryProfileUiState
        get() = state.value
}
