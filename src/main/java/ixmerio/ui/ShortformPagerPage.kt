/*
 * Renders one page of the shortform pager. It looks up the feed item for the page index, unpacks
 * its fields and passes them to ShortformVideoContent, with callbacks wired to the view model.
 * Mute state comes from a separate State and the toggle is a remembered function reference.
 * Display events go to the screen tracker with the item's analytics plus its number and list
 * index. The goods and close actions are remembered, so new objects are built only when their keys
 * change.
 */
package ixmerio.ui

import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.playback.VideoChildParent
import app.ixmerio.category.ShortformFeedViewModel
import androidx.compose.foundation.pager.PagerState
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Content of one page of the shortform vertical pager.
 */
class ShortformPagerPage(
    private val viewModel: ShortformFeedViewModel,
    private val itemsState: MutableState<List<IxmerioShortformFeedItem>>,
    private val pagerState: PagerState,
    private val eventHandler: VideoChildParent,
    private val muteState: State<Boolean>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The current list is indexed directly, so page must be below its size; an index past the
        // end throws. Reading itemsState.value here also makes the page recompose when the list is
        // replaced.
        val item = itemsState.value[page]
        val shortformUrl = item.shortformUrl
        val thumbnailImageUrl = item.thumbnailImageUrl
        val title = item.title
        val userCount = item.userCount
        val likeCount = item.likeCount
        val goods = item.goods
        // Read during composition so that a change in mute state recomposes this page.
        val isMuted = muteState.value
        // Keyed on the view model, so the same reference object is reused across recompositions
        // until the view model changes.
        val toggleMute = remember(viewModel) {
            ToggleStateLoop(
                0,
                viewModel,
                ShortformFeedViewModel::class.java,
                "toggleMute",
                "toggleMute()V",
                0
            )
        }

        ShortformVideoContent(
            videoUrl = shortformUrl,
            thumbnailUrl = thumbnailImageUrl,
            title = title,
            userCount = userCount,
            likeCount = likeCount,
            goods = goods,
            isMuted = isMuted,
            onToggleMute = { toggleMute() },
            onDisplayShortform = {
                viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                    AnalyticsEventName.DISPLAY_IXMERIO_SHORTFORM,
                    params = buildMap {
                        // The item analytics go in first, so the shortform number and list index
                        // put after them override any keys with the same name, and a null logging
                        // adds nothing. For page 3, LIST_INDEX ends as 3 even if the item
                        // analytics held another index.
                        putAll(item.logging?.analytics ?: emptyMap())
                        putAll(
                            mapOf(
                                AnalyticsKey.SHORTFORM_SNO.toPair(item.shortformSno.toString()),
                                AnalyticsKey.LIST_INDEX.toPair(page)
                            )
                        )
                    }
                )
            },
            onDisplayGoods = { viewModel.toGoodsCard(item)?.select() },
            onClickGoods = remember(viewModel, item) { DismissItemAction(viewModel, item) },
            onClose = remember(viewModel, itemsState, pagerState) {
                // Keyed on the view model, the list state and the pager state, so it is rebuilt
                // when any of them changes. The page's item is not a key.
                CloseShortformPlayerAction(viewModel, pagerState, itemsState)
            },
            modifier = Modifier.fillMaxHeight(1.0f),
            shortformPlaybackRegistry = eventHandler
        )
    }
}
