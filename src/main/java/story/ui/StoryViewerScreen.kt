package story.ui

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.lorsadex.presenter.StoryPresenter
import app.story.ui.StoryMediaImage
import app.ui2.localContentColor
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.delay
import story.MediaType2

/** How long one story stays on screen before the next one opens. */
private const val STORY_DURATION_MILLIS = 5_000

/**
 * The story viewer: of [pages], the shown ([currentPage]) profile page's current story (its media with the sticker overlay
 * drawn over it), the progress of the profile's stories and the story header (uploader, close).
 * A tap on the left third opens the previous story, elsewhere the next one; a story moves on by
 * itself [STORY_DURATION_MILLIS] after it has loaded. A story that failed to load shows the expiry
 * banner. The goods, onboard and post-overview stickers are drawn live ([goodsCardOf] gives a goods
 * sticker's card); a tap on a prompt sticker opens its answer editor over the story (another
 * member's story only: the presenter keeps the owner out).
 */
@Composable
fun StoryViewerScreen(
    pages: List<StoryPresenter>,
    currentPage: Int,
    goodsCardOf: (StickerContent.Goods) -> GoodsItemPresenter?,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        val page = pages.getOrNull(currentPage)
        if (page != null) {
            StoryPage(page, goodsCardOf, onClose)
        }
    }
}

@Composable
private fun StoryPage(presenter: StoryPresenter, goodsCardOf: (StickerContent.Goods) -> GoodsItemPresenter?, onClose: () -> Unit) {
    val state by presenter.stateFlow.collectAsState()
    val storySno = state.currentStorySno
    // The story's time starts once its detail has loaded (a failed story's banner counts as loaded)
    // and stands still while a prompt is being answered.
    val shown = storySno != null && (state.currentDetail != null || storySno in state.failedStorySnos)
    val answering = state.promptAnswer != null
    val progress = remember(storySno, state.progressResetKey) { mutableFloatStateOf(0f) }
    LaunchedEffect(presenter, storySno, state.progressResetKey, shown, answering) {
        if (!shown || answering) return@LaunchedEffect
        // Timed by the clock rather than an animation, so a device with animations turned off
        // still shows each story for its full time; a resumed story goes on from where it stood.
        val start = SystemClock.uptimeMillis() - (progress.floatValue * STORY_DURATION_MILLIS).toLong()
        while (progress.floatValue < 1f) {
            delay(16)
            progress.floatValue = ((SystemClock.uptimeMillis() - start).toFloat() / STORY_DURATION_MILLIS).coerceAtMost(1f)
        }
        // At the profile's last story this hands over to the next page (or closes the viewer).
        presenter.hideEmpty()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        val failed = storySno != null && storySno in state.failedStorySnos
        val media = state.currentMedia
        if (failed) {
            ExpiredStoryBanner(Modifier.fillMaxSize(), state.profileName, state.failedStoryMessages[storySno], null)
        } else if (media != null) {
            StoryMediaImage(media.url, media.type, null, state.storyList.getOrNull(state.currentIndex)?.isMuted ?: true, Modifier.fillMaxSize())
            // The stickers were drawn into the overlay image when the story was made.
            val overlay = state.currentDetail?.overlayMedia ?: state.storyList.getOrNull(state.currentIndex)?.overlayMedia
            if (overlay != null) {
                AsyncImage(overlay.url, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Row(modifier = Modifier.fillMaxSize()) {
            val noIndication = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .clickable(interactionSource = noIndication, indication = null) { presenter.showError() },
            )
            Box(
                modifier = Modifier.weight(2f).fillMaxHeight()
                    .clickable(interactionSource = noIndication, indication = null) { presenter.showLoading() },
            )
        }
        state.currentDetail?.let { detail ->
            // The goods, onboard and post-overview stickers are drawn live over the story.
            // A goods sticker whose goods gives no card is left out; the others always have one.
            StickerList(
                detail.stickers.filter { it !is StickerContent.Goods || goodsCardOf(it) != null },
                { goodsCardOf(it as StickerContent.Goods)!! },
                { presenter.displayOnboardSticker(it.id) },
                { presenter.onSelected(it.id, it.isClicked) },
                { presenter.openOnboardSticker(it.id, it.deeplink) },
                { presenter.showStories(it.posts) },
                presenter::showStoryItem,
                !answering,
                Modifier.fillMaxSize(),
            )
            // The prompt stickers (drawn in the overlay) take taps: one opens its answer editor.
            ShowStickerPrompts(detail.stickers, { presenter.startEditing(it.id, it.promptText) }, Modifier.fillMaxSize())
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (state.storyList.isNotEmpty()) {
                DotRowLayout.DotRow(state.storyList.size, state.currentIndex, progress.floatValue)
            }
            // The uploader's picture and name open the profile (or, with a market, the market home). The
            // close button takes the content colour, white over the story.
            CompositionLocalProvider(localContentColor provides { Color.White }) {
                StoryViewerHeader(
                    profileName = state.profileName,
                    uploaderImage = state.profileImageUrl,
                    relativeTime = "",
                    onClickClose = onClose,
                    onClickProfile = presenter::showPlaceholder,
                    onClickMarket = presenter::showRetry,
                    showMarketHomeEntry = state.currentDetail?.market != null,
                    onClickMore = null,
                )
            }
        }
        val answer = state.promptAnswer
        if (answer != null) {
            showPromptAnswerOverlay(
                answer,
                state.profileName,
                media?.type ?: MediaType2.IMAGE,
                media?.url,
                presenter::updateText,
                presenter::submitAnswer,
                presenter::requestClose,
                Modifier.fillMaxSize(),
            )
        }
    }
}
