/*
 * Builds the favourite-market screen content as a lambda over the scaffold padding. It collects
 * the view model's items, list-loading state and total count into Compose State, derives markets
 * and loading values from them, and shows a loading indicator while loading is true. Otherwise it
 * gives PagingColumn a MarketListColumn whose first argument is the derived markets value, draws a
 * divider depending on the list state, and overlays a scroll-to-top control. The content lambda is
 * keyed on the State objects, not their values, and MarketListColumn reads the values when
 * invoked.
 */
package app.favorite.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import search.ui.StateValueGetter
import search.ui.StringStateLambda
import app.ui.divider.PreviewSingleDivider
import app.compose.LoadingIndicator
import app.paging.PagingColumn
import app.insets.PagerContent
import androidx.compose.runtime.collectAsState
import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel
import io.sentry.compose.SentryModifier
import androidx.compose.ui.Alignment
import io.sentry.compose.SentryModifier.sentryTag

/**
 * rememberLazyListState keeps one scroll state for this composition; PagingColumn, the empty check
 * and PagerContent all take it, so they agree on the current scroll position.
 */
internal fun FavoriteMarketListContent2(viewModel: FavoriteMarketListViewModel): @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit =
    {
        // 뷰모델 값을 Compose State로 수집
        val marketsState = viewModel.itemsState.collectAsState()
        val isLoadingState = viewModel.listState.stateFlow.collectAsState()
        val totalCount = viewModel.totalCount.collectAsState()

        val lazyListState = rememberLazyListState()

        // 수집한 상태에서 파생된 값
        val markets = remember { derivedStateOf(StringStateLambda(1, marketsState)) }
        val isLoading = remember { derivedStateOf(StateValueGetter(1, isLoadingState)) }

        // 조건부 UI 렌더링: 로딩 중에는 로딩 화면, 아닐 때는 마켓 리스트 표시
        if (isLoading.value as Boolean) {
            // 로딩 화면
            LoadingIndicator()
        } else {
            // 찜리스트 목록
            PagingColumn(
                viewModel = viewModel,
                listState = lazyListState,
                contentPadding = PaddingValues(bottom = 100.dp),
                content = remember(totalCount, marketsState) { MarketListColumn(markets, totalCount, marketsState) },
            )

            // 리스트 상태에 따라 구분선 표시
            val isListEmpty = remember { derivedStateOf(EmptyStateCheck(lazyListState)) }
            // Because the check sits in derivedStateOf, this branch recomposes only when the
            // result flips, not on every scroll change of lazyListState.
            if (!(isListEmpty.value as Boolean)) {
                PreviewSingleDivider()
            }

            // 스크롤 TOP 버튼
            Box(
                modifier = Modifier.sentryTag("FavoriteMarketListScreen").then(Modifier.fillMaxSize()),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                // PagerContent is aligned to the bottom-end corner of a full-size Box and shares
                // lazyListState, so its scroll-to-top action moves the list drawn above.
                PagerContent(
                    listState = lazyListState,
                    modifier = Modifier.sentryTag("FavoriteMarketListScreen")
                        .then(Modifier.align(Alignment.BottomEnd)),
                    duration = 0,
                    content = ComposeSingletons.scrollToTopLambda,
                )
            }
        }

    }
