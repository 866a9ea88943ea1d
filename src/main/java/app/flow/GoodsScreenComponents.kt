/*
 * Builds the liked-goods screen in Compose: a banner, a count header with two delivery toggles and
 * an edit action, an empty state that changes with those toggles, and the screen that wires them
 * into a paging list scaffold. LikeGoodsScreen groups goods into rows and collects the filter view
 * model's state and the tracker's events. It hands them, with its callbacks, to
 * PagingColumnContent inside LazyListScaffold. GoodsCountFilter and LikeGoodsEmpty both branch on
 * the arrivalGuarantee and fastDelivery flags of FolderFilterUiState, and toggle presses go back
 * through FolderFilterViewModel. A scroll-to-top button sits over the list, and a snapshot flow
 * reports whether the list is at its very top.
 */
package app.flow

import app.channel2.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonColors2
import com.garlatec.android.R
import app.filter.ui.DeliveryBadge
import app.filter.ui.DeliveryCheckboxButton
import app.ui2.AppTheme
import app.ui2.TitledSheet
import folder.ui.FolderFilterUiState
import folder.ui.FolderFilterViewModel
import app.insets.PagerContent
import app.lazylist.LazyListScaffold
import app.main.GoodsCardItemState
import app.main.Vote
import app.ui.clickableThrottle

@Composable
fun AiFittingBanner(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Modifier order sets the layout. The 16dp horizontal padding sits outside the border. The
    // border is drawn before the clip, and the click is inside the clip, so its ripple keeps the
    // rounded corners. The last 10dp padding lies inside the clickable area, so the whole padded
    // box responds.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(1.dp, AppTheme.semanticColor.line, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(false, onClick)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "AI로 찜해둔 상품 바로입기",
            color = AppTheme.semanticColor.textPrimary,
            style = AppTheme.typography.body1,
        )
        // The start padding comes before the background, so the 4dp gap stays outside the blue
        // pill. The padding after the background sets the space between the pill's edge and its
        // text.
        Text(
            text = "NEW",
            modifier = Modifier
                .padding(start = 4.dp)
                .background(AppTheme.colors.Blue700, RoundedCornerShape(2.dp))
                .padding(horizontal = 2.dp, vertical = 1.dp),
            color = AppTheme.semanticColor.textOnColor,
            style = AppTheme.typography.caption2,
        )
    }
}

@Composable
fun GoodsCountFilter(
    count: Int,
    filterState: FolderFilterUiState,
    filterViewModel: FolderFilterViewModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is formatted through a string resource, so the number's wording comes from the
        // resource and not from this code.
        val text = stringResource(
            R.string.goods_count_format,
            count,
        )

        // weight(1f) gives the label all width left over after the other children are measured.
        // This pushes the toggles and the edit action to the end, and maxLines keeps a long label
        // to one line.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            color = AppTheme.semanticColor.textSecondary,
            maxLines = 1,
            style = AppTheme.typography.caption1,
        )

        // isOn is a lambda that reads filterState when it is called. The toggle only calls the
        // view model, so its checked look changes only when the caller passes a new
        // FolderFilterUiState.
        DeliveryCheckboxButton(
            badge = DeliveryBadge.THIRD_PL,
            onClickToggle = filterViewModel::onClickArrivalGuarantee,
            modifier = Modifier
                .padding(
                    top = 6.dp,
                    end = 14.dp,
                    bottom = 6.dp,
                ),
            isOn = { filterState.arrivalGuarantee },
        )

        DeliveryCheckboxButton(
            badge = DeliveryBadge.TODAY,
            onClickToggle = filterViewModel::onClickFastDelivery,
            modifier = Modifier
                .padding(
                    top = 6.dp,
                    end = 12.dp,
                    bottom = 6.dp,
                ),
            isOn = { filterState.fastDelivery },
        )

        // Vertical divider between the delivery filters and the edit button
        Box(
            modifier = Modifier
                .size(width = 1.dp, height = 10.dp)
                .background(AppTheme.semanticColor.line),
        )

        // The click modifier is applied before the padding, so the padded area is part of the tap
        // target.
        Text(
            text = "편집",
            modifier = Modifier
                .clickableThrottle(false, onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.semanticColor.textTertiary,
            style = AppTheme.typography.body2,
        )
    }
}

/**
 * Shows one empty-state sheet, picked by the two delivery flags.
 */
@Composable
fun LikeGoodsEmpty(
    filterState: FolderFilterUiState,
    onClickRanking: () -> Unit,
    onClickToday: () -> Unit,
    onClickThirdPl: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 80.dp)

    // The combined case is checked first. If either single-flag branch came first, it would also
    // match this case. For example, with both flags true, the sheet shows no button; with only
    // fastDelivery true, it offers onClickToday.
    if (filterState.fastDelivery && filterState.arrivalGuarantee) {
        TitledSheet(
            title = "조건에 맞는 상품이 없어요",
            icon = EmptyStateComposables.emptyFastIcon,
            modifier = modifier,
        )
    } else if (filterState.arrivalGuarantee) {
        TitledSheet(
            title = "도착보장 상품이 없어요",
            icon = EmptyStateComposables.emptyFastIcon,
            modifier = modifier,
            buttonText = "도착보장 보러가기",
            buttonColor = ButtonColors2.GRAY,
            onClick = onClickThirdPl,
        )
    } else if (filterState.fastDelivery) {
        TitledSheet(
            title = "오늘출발 상품이 없어요",
            icon = EmptyStateComposables.emptyFastIcon,
            modifier = modifier,
            buttonText = "오늘출발 보러가기",
            buttonColor = ButtonColors2.GRAY,
            onClick = onClickToday,
        )
    } else {
        // When neither filter is on, it falls back to the generic empty message, whose button
        // leads to ranking.
        TitledSheet(
            title = stringResource(R.string.like_empty_description1),
            icon = EmptyStateComposables.emptyZzimIcon,
            modifier = modifier,
            description = stringResource(R.string.like_empty_description2),
            buttonText = stringResource(R.string.like_empty_btn),
            buttonColor = ButtonColors2.GRAY,
            onClick = onClickRanking,
        )
    }
}

@Composable
fun LikeGoodsScreen(
    loggedIn: Boolean,
    columnCount: Int,
    goods: List<GoodsCardItemState>,
    filterState: FolderFilterViewModel,
    vote: Vote?,
    listStateDelegator: AnalyticsTracker<*>,
    scrollState: LazyListState,
    onClickSignUp: () -> Unit,
    onRefresh: () -> Unit,
    onClickAiFitting: () -> Unit,
    onClickRanking: () -> Unit,
    onClickToday: () -> Unit,
    onClickThirdPl: () -> Unit,
    onClickGoodsEdit: () -> Unit,
    onClickGoods: (Int, String, Long) -> Unit,
    onClickVoteBanner: (Long) -> Unit,
    onDisplayVoteBanner: (Long) -> Unit,
    isOnTop: suspend (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Goods are laid out three per row
        val rows = remember(goods) { goods.chunked(3) }
        // The tracker's event flow is collected with lifecycle awareness. The resulting State
        // feeds the readiness check below.
        val errors = listStateDelegator.getEvents().collectAsStateWithLifecycle()
        // With no key, this is remembered once. It still recomputes because it reads the paging
        // state. It is true while the first page loads.
        val isInitialized = remember {
            derivedStateOf(ReadyStateCheck(errors))
        }
        // The view model's state flow is collected here and passed on as stateHolder, so the list
        // content reads the current filter state.
        val state = filterState.state.collectAsStateWithLifecycle()

        // isRefreshVisible reads isInitialized.value during composition, so this call recomposes
        // when the value changes. loadingState gets the State object itself for the content to
        // read.
        LazyListScaffold(
            listStateDelegator,
            onRefresh = onRefresh,
            scrollState = scrollState,
            contentPadding = PaddingValues(
                bottom = 50.dp,
            ),
            isRefreshable = true,
            isRefreshVisible = isInitialized.value,
            modifier = Modifier
                .fillMaxSize(),
            content = PagingColumnContent(
                showSign = loggedIn,
                items = rows,
                columnCount = columnCount,
                presenter = filterState,
                onAiFittingClick = onClickAiFitting,
                onFilterClick = onClickGoodsEdit,
                onSignClick = onClickSignUp,
                stateHolder = state,
                loadingState = isInitialized,
                onEmptyPrimary = onClickRanking,
                onEmptySecondary = onClickToday,
                onEmptyTertiary = onClickThirdPl,
                itemContent = onClickGoods,
                selectedItem = vote,
                onItemSelect = onClickVoteBanner,
                onItemLongClick = onDisplayVoteBanner,
            ),
        )

        // This box fills the screen and is declared after the scaffold, so it draws above the
        // list. BottomEnd alignment pins the scroll-to-top button to the bottom-right corner.
        Box(modifier = Modifier.fillMaxSize()) {
            PagerContent(
                scrollState,
                Modifier.align(Alignment.BottomEnd),
                0,
                EmptyStateComposables.scrollToTopButton,
            )
        }
    }

    // Keyed on Unit, this effect starts once and keeps collecting until the composable leaves. The
    // flow emits only when the boolean changes: index 0 with offset 12 gives false, and it turns
    // true only at offset 0. Because isOnTop suspends, the next value waits until the call
    // returns.
    LaunchedEffect(Unit) {
        snapshotFlow {
            scrollState.firstVisibleItemIndex == 0 && scrollState.firstVisibleItemScrollOffset == 0
        }.collect { onTop ->
            isOnTop(onTop)
        }
    }
}
