/*
 * Renders a full-width video card for a FullVideoGoods item, showing only the video media with a
 * feedback entry in its placeholder slot. The presenter supplies both the goods data and a tracker
 * from which the video state is remembered, and a tap on the card is reported back to the
 * presenter.
 */
package app.flipcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.goods.carousel.VideoGoodsPresenter2
import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods
import app.playback.rememberVideoChildState
import app.ui.clickableThrottle
import app.ui.compose2.VideoCardMedia
import app.goods.card.GoodsFeedbackEntry

@Composable
fun FullVideoGoodsCard(
    presenter: VideoGoodsPresenter2<FullVideoGoods>,
    modifier: Modifier = Modifier,
) {
    val video = presenter.goods
    val videoState = presenter.tracker.rememberVideoChildState()
    // Any tap inside the column calls setPosition(null) on the presenter; because the click
    // modifier follows fillMaxWidth, the whole card width responds.
    Column(
        modifier =
            modifier.fillMaxWidth().clickableThrottle(true) { presenter.setPosition(null) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The feedback entry is aligned to the top-end corner of the placeholder area, so it sits
        // over the video's preview.
        VideoCardMedia(
            videoUrl = video.video.url,
            previewImageUrl = video.video.previewImageUrl,
            aspectRatio = video.video.ratio,
            state = videoState,
            placeholderContent = {
                GoodsFeedbackEntry(
                    state = presenter,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            },
        )
    }
}
