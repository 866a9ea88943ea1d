/*
 * Renders a promotional card from a PrimaryCardItem: PrimaryCardLayout fills a media area with
 * either a looping-free video or a still image, can overlay a badge, then shows a title with
 * either a text block or a pill-shaped button beneath it. Video playback uses a child state built
 * from the item's video player and a VideoCompleteListener wrapping the item. The whole card
 * accepts taps only when the card has a link, and taps go to the item's onClick.
 */
package app.primarycard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.playback.createVideoChildState
import app.ui.conditionalClickable
import app.ui2.AppTheme
import app.insets.htmlToAnnotatedString
import app.callbacks2.AsyncImage
import app.ui.compose2.VideoCardMedia
import app.coupon.state2.PrimaryCardItem

@Composable
fun PrimaryCardButton(title: String, buttonText: String, modifier: Modifier = Modifier) {
    val textStyle = AppTheme.typography.headline5

    // Children are centred horizontally, so the title and the narrower pill sit in the middle of
    // the full-width column.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title goes through htmlToAnnotatedString so markup in it shows as styled text, while
        // buttonText below is shown as plain text.
        Text(
            text = title.htmlToAnnotatedString(),
            color = AppTheme.colors.contentText,
            textAlign = TextAlign.Center,
            style = textStyle,
            modifier = Modifier.padding(top = 8.dp),
        )

        // Order matters: the first padding adds a gap above the pill, clip plus background draw
        // the pill, and the last padding sets the space inside it (12dp start, 8dp end next to the
        // chevron).
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.buttonBackground)
                .padding(start = 12.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonText,
                color = AppTheme.colors.buttonPrimaryContent,
                style = AppTheme.typography.body2,
            )

            // contentDescription is null, so accessibility services skip this chevron and read
            // only the button text.
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = AppTheme.colors.buttonPrimaryContent,
            )
        }
    }
}

@Composable
fun PrimaryCardContent(title: String, content: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the title is parsed as HTML; the content line below is shown as given.
        Text(
            title.htmlToAnnotatedString(),
            color = AppTheme.colors.contentText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1,
            modifier = Modifier.padding(top = 8.dp)
        )

        Text(
            text = content,
            color = AppTheme.colors.contentText,
            style = AppTheme.typography.caption1,
        )
    }
}

@Composable
fun PrimaryCardLayout(state: PrimaryCardItem, modifier: Modifier = Modifier) {
    val primaryCard = state.getPrimaryCard()
    // Taps are enabled only when the card has a link; without one the card ignores taps.
    val clickable = primaryCard.link != null
    val onClick = state::onClick

    // The 8dp bottom padding is applied before conditionalClickable and so lies outside the tap
    // area, while the 12dp padding after it lies inside.
    Column(
        modifier = modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .conditionalClickable(clickable, onClick)
            .padding(bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            val videoDTO = primaryCard.video
            val videoPlayer = state.videoPlayer

            // Video needs both a video entry and a player; if either is null the still image is
            // shown instead.
            if (videoDTO != null && videoPlayer != null) {
                // Keyed on state and videoPlayer, so a new child state is created only when the
                // item or player changes, not on every recomposition.
                val videoChildState = remember(state, videoPlayer) {
                    videoPlayer.createVideoChildState(maxLoopCount = 0, listener = VideoCompleteListener(state))
                }

                VideoCardMedia(
                    videoUrl = videoDTO.url,
                    aspectRatio = primaryCard.image.ratio,
                    previewImageUrl = primaryCard.image.url,
                    state = videoChildState,
                )

                LaunchedEffect(videoChildState.isPrepared()) {
                }
            } else {
                // The ratio is inverted for aspectRatio, which takes width over height: a ratio of
                // 1.5 gives 0.667, so a 300dp-wide image is 450dp tall.
                AsyncImage(
                    model = primaryCard.image.url,
                    modifier = Modifier
                        .aspectRatio(1.0f / primaryCard.image.ratio)
                        .background(AppTheme.palette.imagePlaceholder),
                    animation = (primaryCard.image.useAnimation),
                )
            }

            //광고 뱃지
            if (primaryCard.hasAdBadge) {
                // Placed at the top-end corner of the media Box with a 6dp inset, drawn above the
                // video or image.
                Image(
                    painter = painterResource(
                        id = R.drawable.icon_goods_card_ad_opacity
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(16.dp, 12.dp)
                )
            }
        }

        // Because also returns its receiver, the button branch runs only when content is null;
        // content wins if both are set, and nothing is shown if neither is.
        primaryCard.content?.also { content ->
            PrimaryCardContent(primaryCard.title, content)
        } ?: primaryCard.button?.also { button ->
            PrimaryCardButton(primaryCard.title, button)
        }
    }
}
