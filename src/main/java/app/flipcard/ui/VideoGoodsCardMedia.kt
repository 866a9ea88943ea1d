/*
 * Draws the overlays for a video goods card's media inside an enclosing Box, because the align
 * calls need BoxScope. A feedback entry sits at the top-end corner, and a row of badge images sits
 * at the bottom-start corner. Both read the same VideoGoodsPresenter2.
 */
package app.flipcard.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.goods.card.GoodsFeedbackEntry
import app.goods.carousel.VideoGoodsPresenter2
import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods
import app.callbacks2.AsyncImage
import io.sentry.compose.SentryModifier.sentryTag

// Video goods card media overlay: feedback entry and image badges.
@Composable
internal fun BoxScope.layout(
    state: VideoGoodsPresenter2<VideoGoods>,
) {
    // The feedback entry gets the whole presenter, not just the goods item.
    GoodsFeedbackEntry(
        state = state,
        modifier = Modifier
            .sentryTag("VideoGoodsCardLayout")
            .align(Alignment.TopEnd),
    )

    // Badge row anchored to the bottom start corner of the media.
    Row(
        modifier = Modifier
            .sentryTag("VideoGoodsCardLayout")
            .align(Alignment.BottomStart)
            .padding(6.dp),
    ) {
        // 현재 카드 데이터에 정의된 모든 배지를 순서대로 렌더링합니다.
        val badges = state.goods.imageBadgeList.orEmpty()
        // A null badge list draws nothing. Each missing dimension falls back on its own, so a
        // badge with width 30 and no height is drawn at 30×18 dp.
        badges.forEach { badge ->
            AsyncImage(
                model = badge.imageUrl,
                modifier = Modifier
                    .height((badge.imageHeight ?: DEFAULT_BADGE_HEIGHT).dp)
                    .width((badge.imageWidth ?: DEFAULT_BADGE_WIDTH).dp),
                contentScale = ContentScale.Fit,
                crossfade = false,
            )
        }
    }
}

/**
 * These are dp values, used when a badge omits its height.
 */
private const val DEFAULT_BADGE_HEIGHT = 18.0
/**
 * This dp width is used when a badge omits its width, independent of its height.
 */
private const val DEFAULT_BADGE_WIDTH = 44.0
