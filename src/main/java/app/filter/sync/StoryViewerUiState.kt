/*
 * Immutable UI state for the story viewer, replaced through copy, with currentProfile derived from
 * profiles and currentProfileIndex.
 */
package app.filter.sync

import story.SheetMessage

/**
 * currentProfile is null whenever currentProfileIndex falls outside profiles, for example with the
 * default empty list and index 0.
 */
data class StoryViewerUiState(
    val isLoading: Boolean = true,
    val profiles: List<StoryProfileUiState> = emptyList(),
    val currentProfileIndex: Int = 0,
    val isPressed: Boolean = false,
    val visibleSheet: BroadcastTab? = null,
    val myGoodsStep: GoodsAction = GoodsAction.LIST,
    val isGoodsTooltipVisible: Boolean = false,
    val isAutoLinkOnboardingVisible: Boolean = false,
    val isDeleteAlertVisible: Boolean = false,
    val actionSheet: SheetMessage.BottomSheet? = null,
    val actionSheetKey: Int = 0,
) {
    // 현재 프로필 (currentProfileIndex 기반)
    val currentProfile: StoryProfileUiState?
        get() = profiles.getOrNull(currentProfileIndex)
}
