/*
 * Draws the post-overview sticker and the frame that every sticker card here shares. stickerCard
 * puts the title over a row of stickerSlot thumbnails. stickerCardFrame supplies the fixed 270 dp
 * width, the shadow, the white rounded fill and the padding, which the prompt and reply cards also
 * reuse.
 */
package app.ralrono.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import story.StoryOverviewPost

/**
 * The post-overview sticker's card: its title over a row of one slot per post. A tap on a post hands
 * it, with its index, to [renderPostOverviewSticker]; with none given the posts take no taps.
 */
@Composable
fun stickerCard(
    sticker: StickerContent.PostOverview,
    modifier: Modifier = Modifier,
    renderPostOverviewSticker: ((post: StoryOverviewPost, index: Int) -> Unit)? = null,
) {
    stickerCardFrame(modifier, padding = 12.dp, spacing = 8.dp) {
        Text(
            text = sticker.title,
            color = AppTheme.getSemanticColor().textPrimary,
            style = AppTypography.subtitle1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Each slot gets weight 1, so the posts split the row evenly. With 3 posts, 270 dp minus
        // 24 dp of padding leaves 246 dp, and minus two 4 dp gaps each slot is about 79 dp wide
        // and, at 3:4, about 106 dp tall. An empty post list leaves only the title.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // weight exists only in RowScope, so it is built here and passed in as the slot's
            // modifier.
            sticker.posts.forEachIndexed { index, post ->
                stickerSlot(post, index, renderPostOverviewSticker, Modifier.weight(1f))
            }
        }
    }
}

/** The white rounded card the question and overview stickers are drawn on. */
@Composable
fun stickerCardFrame(
    modifier: Modifier,
    padding: Dp,
    spacing: Dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters here. The shadow is added before the background so it sits behind the
    // white fill, and its 16 dp corner radius matches the fill's shape. The padding comes last, so
    // it lies inside the white area.
    Column(
        modifier = modifier
            .width(270.dp)
            .stickerShadow(16)
            .background(AppColors.White, RoundedCornerShape(16.dp))
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

/** One post of the overview card: its thumbnail, tappable when a callback is given. */
@Composable
fun stickerSlot(
    post: StoryOverviewPost,
    index: Int,
    renderPostOverviewSticker: ((post: StoryOverviewPost, index: Int) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The click modifier is chained after the 3:4 ratio and the clip. Crop fills that ratio and
    // cuts off whatever part of the image falls outside it.
    AsyncImage(
        model = post.thumbnailUrl,
        modifier = modifier
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(8.dp))
            .then(
                if (renderPostOverviewSticker == null) Modifier
                else Modifier.clickableThrottle(false) { renderPostOverviewSticker(post, index) }
            ),
        contentScale = ContentScale.Crop,
    )
}
