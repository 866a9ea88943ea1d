/*
 * Renders a video goods card with the video media on top, then a row holding a product thumbnail
 * beside the price, market name and goods name. The presenter provides the VideoGoods data and a
 * tracker from which the video state is remembered, and taps on the whole card go back to the
 * presenter. Unlike the full video card, the media's placeholder slot draws layout(presenter)
 * rather than a feedback entry.
 */
package app.flipcard.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.goods.carousel.VideoGoodsPresenter2
import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods
import app.playback.rememberVideoChildState
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import app.ui.compose2.VideoCardMedia
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.text.NudgeText

@Composable
fun VideoGoodsCard(
    presenter: VideoGoodsPresenter2<VideoGoods>,
    modifier: Modifier = Modifier,
) {
    val video = presenter.goods
    // The video state comes from the presenter's tracker and is passed to VideoCardMedia below,
    // the same way the full video card obtains it.
    val videoState = presenter.tracker.rememberVideoChildState()

    // Tapping anywhere on the card, on either the media or the info row, calls setPosition(null)
    // on the presenter.
    Column(
        modifier =
            modifier.fillMaxWidth().clickableThrottle(true) { presenter.setPosition(null) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The media is sized by the video's own ratio, while the thumbnail below uses the separate
        // image ratio.
        VideoCardMedia(
            videoUrl = video.video.url,
            previewImageUrl = video.video.previewImageUrl,
            aspectRatio = video.video.ratio,
            state = videoState,
            placeholderContent = { layout(presenter) }
        )
        // The info row is padded by 8dp on every side except the bottom. The thumbnail is 56dp
        // tall and its width is 56 / image.ratio, so a ratio of 1.25 gives about 44.8dp. Because
        // of its weight of 1, the body column takes whatever width remains after the 8dp gap. The
        // market name has no line limit, while the goods name is cut to one line with an ellipsis.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp)
        ) {
            // Card thumbnail
            AsyncImage(
                model = video.image.url,
                modifier =
                    Modifier.height(56.dp)
                        .aspectRatio(1f / video.image.ratio)
                        .border(
                            1.dp,
                            AppTheme.colors.placeholderBackground,
                            RectangleShape
                        ),
                animation = video.image.useAnimation,
            )
            // Card body
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Card body - price row
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A null, zero or negative discount rate hides the percentage. A rate of 15
                    // shows "15%" before the price, which is formatted through the number_format
                    // string resource.
                    if ((video.discountRate ?: 0) > 0) {
                        // Card body - discount rate
                        NudgeText(
                            text = "${video.discountRate}%",
                            color = AppTheme.colors.discountColor,
                            style = AppTypography.priceStyle,
                        )
                    }
                    // Card body - price
                    NudgeText(
                        text = stringResource(
                            R.string.number_format,
                            video.price,
                        ),
                        color = AppTheme.colors.priceColor,
                        style = AppTypography.priceStyle
                    )
                }
                // Card body - market name
                NudgeText(
                    text = video.marketName,
                    color = AppTheme.colors.subtitleColor,
                    style = AppTypography.marketNameStyle,
                    modifier = Modifier.padding(top = 2.dp),
                )
                // Card body - goods name
                NudgeText(
                    text = video.name,
                    color = AppTheme.colors.subtitleColor,
                    style = AppTypography.goodsNameStyle,
                    modifier = Modifier.padding(top = 1f.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
