/*
 * Draws a short-form video page: a full-size player, a thumbnail shown until the player reports it
 * is prepared, a control layer and a product card pinned to the bottom. ShortformVideoContent
 * holds one piece of state, whether the overlays are shown. A tap on the video flips it, and the
 * control layer and the BottomOverlay card fade in and out together from that same flag. Display
 * tracking reports the video and the product card separately, each through a callback the caller
 * passes in.
 */
package ixmerio.ui

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.playback.VideoChildParent
import app.playback.VideoPlayer
import app.playback.fadeControls
import app.playback.rememberPlaylistManager as rememberVideoChildParent
import app.playback.rememberVideoChildState
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.callbacks2.AsyncImage

/**
 * Renders the product card for a goods item over a dark bottom gradient; tapping the card calls
 * onDetail and its display calls onImpression.
 */
@Composable
fun BottomOverlay(
    item: LoggableGoodsItem<GoodsCore>,
    onImpression: suspend () -> Unit,
    onDetail: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With null render data nothing is emitted, not even the gradient or padding, so the overlay
    // takes no space.
    val data = item.render.data ?: return
    // The 100dp top padding gives the gradient room to fade from transparent to 50% black above
    // the card, so the card sits on the darker end; navigationBarsPadding keeps it above the
    // system bar.
    Column(
        modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.5f),
                    )
                )
            )
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 16.dp)
    ) {
        /* product info */
        val displayTracker = rememberDisplayTracker()
        // Clip comes before background so the white fill follows the 12dp corners; the tracker
        // remembered above passes the item's sno to trackDisplay and calls onImpression for this
        // card.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .clickableThrottle(true, onDetail)
                .trackDisplay(item.item.sno, displayTracker, onDisplay = onImpression),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // image
            AsyncImage(
                data.image.url,
                Modifier.width(84.dp).height(98.dp),
                crossfade = false,
            )

            // Weight 1f gives the text column all the width left after the fixed 84dp image.
            Column(Modifier.weight(1f).padding(vertical =  10.dp, horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    item.item.marketName,
                    style = AppTheme.typography.caption1,
                    color = AppTheme.getSemanticColor().primary
                )
                // Name, discount rate and price are each drawn only when non-null; the market name
                // is always shown.
                data.name?.let {
                    Text(
                        it,
                        style = AppTheme.typography.caption1,
                        color = AppTheme.getSemanticColor().primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With only one of discount rate and price present the row holds a single
                    // text, and with neither it is empty.
                    data.discountRate?.let { text ->
                        Text(
                            text,
                            style = AppTheme.typography.body2,
                            color = AppTheme.getSemanticColor().secondary
                        )
                    }
                    data.price?.let { price ->
                        Text(
                            price,
                            style = AppTheme.typography.body2,
                            color = AppTheme.getSemanticColor().primary
                        )
                    }
                }
            }
        }
    }

}

/**
 * 숏폼 영상 콘텐츠 컴포저블
 */
@Composable
fun ShortformVideoContent(
    videoUrl: String,
    thumbnailUrl: String,
    title: String,
    userCount: Int,
    likeCount: Int,
    goods: LoggableGoodsItem<GoodsCore>,
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onDisplayShortform: () -> Unit,
    onDisplayGoods: suspend () -> Unit,
    onClickGoods: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    shortformPlaybackRegistry: VideoChildParent? = rememberVideoChildParent(),
) {
    // Starts visible; remember keeps it across recompositions but not after this leaves
    // composition.
    val isOverlayVisible = remember { mutableStateOf(true) }

    // Uses the caller's registry when given, otherwise a locally remembered one; zoom resize mode
    // fills the box and crops the video when the aspect ratios differ.
    val playbackState = (shortformPlaybackRegistry ?: rememberVideoChildParent()).rememberVideoChildState(muted = isMuted, resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

    // The video impression passes videoUrl to trackDisplay and calls onDisplayShortform.
    Box(
        modifier
            .trackDisplay(videoUrl, rememberDisplayTracker()) { onDisplayShortform() }
            // tapping the video toggles the overlays
            .clickableThrottle(false) {
                isOverlayVisible.value = !isOverlayVisible.value
            }
    ) {
        // Box children are drawn in order, so the thumbnail and overlays that follow sit on top of
        // the video.
        VideoPlayer(
            videoUri = videoUrl,
            state = playbackState,
            modifier = Modifier.fillMaxSize().fadeControls(playbackState, 4),
        )
        // 썸네일 - 준비되지 않았을 때 표시
        AnimatedVisibility(
            !playbackState.isPrepared(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Fades out once the player is prepared, uncovering the video.
            AsyncImage(
                thumbnailUrl,
                Modifier.fillMaxSize(),
            )
        }
        // 오버레이 컨트롤
        AnimatedVisibility(
            isOverlayVisible.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // This layer and the bottom card share isOverlayVisible, so one tap hides or shows
            // both.
            renderFeedItem(title, userCount, likeCount, isMuted, onToggleMute, onClose)
        }
        AnimatedVisibility(
            isOverlayVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The card's impression and click go straight to the caller's onDisplayGoods and
            // onClickGoods.
            BottomOverlay(
                item = goods,
                onImpression = onDisplayGoods,
                onDetail = onClickGoods,
            )
        }
    }
}
