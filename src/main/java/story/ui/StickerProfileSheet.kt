/*
 * Holds the header arguments, so a caller can build the object and invoke it to compose the story
 * viewer header.
 */
package story.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
        // Arguments are renamed on the way: subtitle becomes uploaderImage, showProfileLink drives
        // showMarketHomeEntry, and onPlayEnd becomes the more-button handler, while the modifier
        // is the plain Modifier.
        StoryViewerHeader(
            profileName = profileName,
            uploaderImage = subtitle,
            relativeTime = timeLabel,
            onClickClose = onClickClose,
            onClickProfile = onClickProfile,
            onClickMarket = onClickMarket,
            modifier = Modifier,
            showMarketHomeEntry = showProfileLink,
            onClickMore = onPlayEnd,
        )
    }
}
