package app.constants3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ixmerio.category.ShortformFeedViewModel
import app.ixmerio.category.ShortformItemViewModel
import app.playback.VideoChildParent
import app.playback.rememberPlaylistManager
import app.ui2.AppTheme
import ixmerio.ui.ListSizeProvider
import ixmerio.ui.MuteToggleReference
import ixmerio.ui.PageIndexCollector
import ixmerio.ui.ShortformCloseAction
import ixmerio.ui.ShortformDataSuspendAction
import ixmerio.ui.ShortformFeedCollector
import ixmerio.ui.ShortformKeyProvider
import ixmerio.ui.ShortformPagerPage
import ixmerio.ui.ShortformVideoContent
import kotlinx.coroutines.launch

/**
 * The single shortform player: the shortform [ShortformItemViewModel] loads, full screen over black,
 * with its title/counts overlay, mute toggle and goods card. A spinner shows while it loads (the view
 * model keeps Loading when the fetch fails).
 */
@Composable
fun IxmerioShortformScreen(viewModel: ShortformItemViewModel, modifier: Modifier?) {
    val state by viewModel.state.collectAsState()
    // Sound is on when the player opens; the overlay's button toggles it for this screen.
    val muted = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val onClose = remember(viewModel) { ShortformCloseAction(viewModel) }

    Box((modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
        when (val current = state) {
            ShortformItemViewModel.ShortformState.Loading ->
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)

            is ShortformItemViewModel.ShortformState.Success -> {
                val shortform = current.data
                ShortformVideoContent(
                    videoUrl = shortform.shortformUrl,
                    thumbnailUrl = shortform.thumbnailImageUrl,
                    title = shortform.title,
                    userCount = shortform.userCount,
                    likeCount = shortform.likeCount,
                    goods = shortform.goods,
                    isMuted = muted.value,
                    onToggleMute = { muted.value = !muted.value },
                    onDisplayShortform = {
                        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                            AnalyticsEvent.DISPLAY_IXMERIO_SHORTFORM,
                            params = (shortform.logging?.analytics ?: emptyMap()) +
                                AnalyticsParam.SHORTFORM_SNO.toPair(viewModel.shortformSno.toString()),
                        )
                    },
                    onDisplayGoods = ShortformDataSuspendAction(viewModel, current),
                    // The goods card opens the goods as a card click of the shortform's goods.
                    onClickGoods = { scope.launch { viewModel.toGoodsCard(shortform)?.setPosition(null) } },
                    onClose = onClose,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * The shortform feed: a vertical pager over the feed view model's items (the opened shortform
 * first), one [ShortformPagerPage] per item, paging on near the end ([ShortformFeedCollector]),
 * swipes logged ([PageIndexCollector]), and the one-time swipe coachmark over it.
 */
@Composable
fun IxmerioShortformFeedScreen(
    viewModel: ShortformFeedViewModel,
    modifier: Modifier?,
    playbackParent: VideoChildParent?,
) {
    val parent = playbackParent ?: rememberPlaylistManager()
    // The pager's pages read the items through one state that follows the view model's list.
    val itemsState = remember(viewModel) { mutableStateOf(viewModel.itemsState.value) }
    LaunchedEffect(viewModel) {
        viewModel.itemsState.collect { itemsState.value = it }
    }
    val pagingState = viewModel.getEvents().collectAsState()
    val muteState = viewModel.isMuted.collectAsState()
    val coachmark by viewModel.coachmark.collectAsState()

    val pageCount = remember(itemsState) { ListSizeProvider(itemsState) }
    val pagerState = rememberPagerState { pageCount.invoke() as Int }
    val pageKey = remember(itemsState) { ShortformKeyProvider(itemsState) }
    val page = remember(viewModel, pagerState) { ShortformPagerPage(viewModel, itemsState, pagerState, parent, muteState) }

    LaunchedEffect(pagerState) {
        PageIndexCollector(pagerState, viewModel, itemsState).invoke(this)
    }
    LaunchedEffect(pagerState) {
        ShortformFeedCollector(pagerState, itemsState, pagingState, viewModel).collectFeed()
    }

    Box((modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
        if (itemsState.value.isEmpty()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        } else {
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> pageKey.invoke(index) as Any },
            ) { index ->
                with(page) { invoke(index) }
            }
        }
        if (coachmark) {
            val dismiss = remember(viewModel) {
                MuteToggleReference(0, viewModel, ShortformFeedViewModel::class.java, "dismissCoachmark", "dismissCoachmark()V", 0)
            }
            // Shown once (the view model saves the flag when it shows it); a tap anywhere closes it.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .clickable { dismiss.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "위로 스와이프해서 다음 숏폼을 볼 수 있어요",
                    modifier = Modifier.padding(24.dp),
                    color = Color.White,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}
