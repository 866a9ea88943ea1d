package story.ui

import androidx.compose.runtime.Composable

class StickerProfileSheet(
    private val profileName: String,
    private val subtitle: String?,
    private val timeLabel: String,
    private val onClickClose: () -> Unit,
    private val onClickProfile: () -> Unit,
    private val onClickMarket: () -> Unit,
    private val showProfileLink: Boolean,
    private val onPlayEnd: (() -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        StoryViewerHeader(
            profileName = profileName,
            subtitle = subtitle,
            timeLabel = timeLabel,
            onClickClose = onClickClose,
            onClickProfile = onClickProfile,
            onClickMarket = onClickMarket,
            modifier = null,
            showProfileLink = showProfileLink,
            onPlayEnd = onPlayEnd,
        )
    }
}
