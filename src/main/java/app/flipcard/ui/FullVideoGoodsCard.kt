package app.flipcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.input.rememberVideoChildState
import app.ui.compose2.VideoCardMedia
import app.goods.card.GoodsFeedbackEntry

/**
 * Card with only the video media and no goods info row. The presenter itself is passed in as the
 * goods feedback presenter.
 */
@Composable
fun FullVideoGoodsCard(
    state: VideoGoodsCarouselPresenter,
    modifier: Modifier = Modifier,
) {
    val video = state.goods
    val videoState = rememberVideoChildState(video = state.videoSource, isEnabled = false)
    Column(
        modifier =
            modifier.fillMaxWidth().throttledClickable(true, state::onClickRoot),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier.align with a two-axis Alignment pins the feedback entry to the top-end corner
        // of the media area.
        VideoCardMedia(
            url = video.video.url,
            previewImageUrl = video.video.previewImageUrl,
            ratio = video.video.ratio,
            videoState = videoState,
            feedbackBuilder = {
                GoodsFeedbackEntry(
                    goodsFeedbackPresenter = state,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            },
        )
    }
}
