/*
 * Draws a video card's media area and a duration badge. VideoCardMedia stacks four layers in a Box
 * sized by the given ratio: the VideoPlayer driven by the caller's PlaybackController, a preview
 * image while that controller is not prepared, the badge showing the same controller's duration,
 * and the caller's placeholder content. Later children draw over earlier ones. VideoDurationBadge
 * stands alone and turns a millisecond count into a play icon and an mm:ss label.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.playback.PlaybackController
import app.playback.VideoPlayer
import app.playback.fadeControls
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Every layer reads the one controller supplied by the caller, so the player, whether the preview
 * is visible and the badge's time all follow its current state.
 */
@Composable
fun VideoCardMedia(
    videoUrl: String,
    previewImageUrl: String,
    aspectRatio: Float,
    state: PlaybackController,
    modifier: Modifier = Modifier,
    placeholderContent: @Composable BoxScope.() -> Unit = {},
) {
    // The ratio argument is height over width and is inverted here, because Compose's aspectRatio
    // takes width over height. With aspectRatio 1.5 and a width of 300dp, the box is 450dp tall.
    // clipToBounds keeps the player's drawing inside that box.
    Box(
        modifier = Modifier.sentryTag("VideoCardMedia").then(
            modifier
                .fillMaxWidth()
                .aspectRatio(1f / aspectRatio)
                .clipToBounds()
                .background(AppColors.mediaBackground),
        ),
    ) {
        VideoPlayer(
            videoUri = videoUrl,
            state = state,
            modifier = Modifier.sentryTag("VideoCardMedia")
                .then(Modifier.fillMaxSize().fadeControls(state)),
        )
        // The preview image covers the player until playback is ready.
        if (!state.isPrepared()) {
            AsyncImage(
                model = previewImageUrl,
                modifier = Modifier.sentryTag("VideoCardMedia").then(Modifier.fillMaxSize()),
            )
        }
        // The badge is shown whether or not playback is prepared, with whatever duration
        // returns at that moment.
        VideoDurationBadge(
            duration = state.duration,
            modifier = Modifier.sentryTag("VideoCardMedia"),
        )
        // This is drawn last, so the caller's content sits above the preview and the badge. It
        // receives BoxScope, so it can align itself within the card.
        placeholderContent()
    }
}

@Composable
fun VideoDurationBadge(
    duration: Long,
    modifier: Modifier = Modifier,
) {
    // The outer 6dp padding insets the badge from the Box's default top-start corner. The clip and
    // the 80% translucent background apply only inside that inset, and the inner padding then
    // surrounds the icon and text.
    Row(
        modifier = Modifier.sentryTag("VideoDurationBadge").then(
            modifier
                .padding(6.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppColors.mediaBackground.copy(alpha = 0.8f))
                .padding(start = 5.dp, top = 3.dp, end = 7.dp, bottom = 3.dp),
        ),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_playarrow_filled),
            contentDescription = null,
            modifier = Modifier.sentryTag("VideoDurationBadge").then(Modifier.size(10.dp)),
            tint = AppTheme.semantic.onOverlay,
        )
        // The duration is given in milliseconds and shown as mm:ss.
        val formattedDuration = duration
            .let { it / 1000 }
            .let { seconds ->
                val minutes = seconds / 60
                // Integer division truncates and minutes are not capped at 59: 1999 ms gives
                // "00:01", and 3,725,000 ms gives 3725 s, which is 62 minutes and 5 seconds, shown
                // as "62:05".
                val remainingSeconds = seconds % 60
                // Because formatting uses the default locale, the digits follow the device's
                // locale settings.
                val locale = java.util.Locale.getDefault()
                String.format(locale, "%02d:%02d", minutes, remainingSeconds)
            }

        Text(
            text = formattedDuration,
            modifier = Modifier.sentryTag("VideoDurationBadge"),
            color = AppTheme.semantic.onOverlay,
            style = AppTypography.badgeLabel,
        )
    }
}
