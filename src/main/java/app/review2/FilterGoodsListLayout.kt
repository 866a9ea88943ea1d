/*
 * Builds a filtered goods section from one view model. It collects the view model's state flows
 * and shows nothing until the data is ready. Once ready, it stacks an optional radio filter row, a
 * pager of review cards, a description header and a goods carousel. The selected query string is
 * the state they share: the filter row and the pager both read it, and both write it back through
 * selectQuery. The carousel is rebuilt for each query. The filter row and the pager each scroll to
 * the item whose queryValue matches the query, so a choice made in one is followed by the other.
 */
package app.review2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.coupon.state2.AssembleFilterViewModel
import app.filter.state2.RadioFilterState
import app.filter.state2.toRadioFilterStyle
import app.flipcard.ui.renderGoodsCarousel
import app.goods.carousel.GoodsCarousel
import app.ui.filter.FilterRadioItem
import app.ui2.AppTheme
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.feature.commerce.domain.entity.goods.CarouselDescription
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardList
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch

@Composable
fun AssembleFilterGoodsList(
    state: AssembleFilterViewModel,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected into Compose state, so any emission recomposes this function and its
    // children.
    val isLoaded by state.isReady.collectAsState()
    val selectedQuery by state.selectedQuery.collectAsState()
    val queryComponentMap by state.queryComponentMap.collectAsState()
    val radioFilter by state.radioFilter.collectAsState()
    val reviewCardList by state.reviewCardListState.collectAsState()
    // Set when no filter's goods loaded.
    val isEmpty by state.isLoading.collectAsState()

    // Both checks run before any layout, so nothing below them is composed until isReady is true
    // and isLoading is false.
    if (!isLoaded || isEmpty) {
        return
    }

    Column(
        modifier = Modifier.sentryTag("AssembleFilterGoodsListAtomicLayout").then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A plain local copy gives one fixed value to read for the rest of this composition.
        val radioFilterValue = radioFilter
        // The filter row appears only with two or more choices, since a single choice has nothing
        // to switch to.
        if (radioFilterValue.possibleItems.size > 1) {
            val coroutineScope = rememberCoroutineScope()
            // The list starts at the selected item. indexOfFirst gives -1 when no item matches,
            // and coerceAtLeast turns that into 0, the head of the list.
            val lazyListState =
                androidx.compose.foundation.lazy.rememberLazyListState(
                    initialFirstVisibleItemIndex = radioFilterValue.possibleItems
                        .indexOfFirst { it.queryValue == selectedQuery }
                        .coerceAtLeast(0)
                )

            // This effect re-runs on every query change, including changes made by swiping the
            // pager. It scrolls so the selected chip sits second and the one before it stays
            // visible: index 3 scrolls to 2, and index 0 stays at 0.
            LaunchedEffect(selectedQuery) {
                val selectedItemIndex = radioFilter.possibleItems
                    .indexOfFirst { it.queryValue == selectedQuery }
                // When the query matches no item, the scroll position is left as it is.
                if (selectedItemIndex < 0) return@LaunchedEffect
                lazyListState.scrollToItem(
                    index = (selectedItemIndex - 1).coerceAtLeast(0)
                )
            }

            FilterRadioItem(
                radioFilter = radioFilterValue,
                style = radioFilterValue.viewType?.toRadioFilterStyle() ?: RadioFilterState.CHIP,
                onSelect = { item: RadioFilterItem ->
                    item.queryValue?.let { state.onClickFilter(item); state.selectQuery(it) }
                    val index = radioFilter.possibleItems.indexOf(item)
                    coroutineScope.launch {
                        // This uses the same one-before offset as the effect above, animated here
                        // because it follows a tap. If the item is missing, indexOf gives -1,
                        // which is coerced to 0.
                        lazyListState.animateScrollToItem((index - 1).coerceAtLeast(0))
                    }
                },
                modifier = Modifier.sentryTag("AssembleFilterGoodsListAtomicLayout"),
                listState = lazyListState,
            )
        }

        ReviewCardListPager(
            reviewCardList = reviewCardList,
            selectedQuery = selectedQuery,
            onSelectQuery = state::selectQuery,
            onReviewCardClick = state::onClickReviewCard,
            onReviewCardImageClick = state::onClickReviewCardImage,
            onReviewCardSwipe = state::onSwipeReviewCard,
            onReviewCardDisplay = state::onDisplayReviewCard,
            modifier = Modifier.sentryTag("AssembleFilterGoodsListAtomicLayout"),
        )

        // The description is read directly from the component rather than from a flow, so it
        // updates only when this function recomposes.
        CarouselDescriptionHeader(
            description = state.component.carouselDescription,
            modifier = Modifier.sentryTag("AssembleFilterGoodsListAtomicLayout"),
        )

        // Keyed by the selected query so the list is recreated when the tab changes.
        key(selectedQuery) {
            // The lambda gives the selected query's loaded goods, or null while none loaded for it.
            renderGoodsCarousel(
                { (queryComponentMap[selectedQuery] as? ArrayList<*>)?.let { GoodsCarousel(selectedQuery, it) } },
                1,
                Modifier.sentryTag("AssembleFilterGoodsListAtomicLayout"),
            )
        }
    }
}

@Composable
fun CarouselDescriptionHeader(
    description: CarouselDescription?,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn when there is no description, or when it has neither an image nor a title.
    if (description == null) return
    val imageUrl = description.imageUrl
    val title = description.title
    if (imageUrl == null && title == null) return

    Row(
        modifier = Modifier.sentryTag("CarouselDescriptionHeader").then(
            modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                modifier = Modifier.size(16.dp).clip(CircleShape),
            )
        }
        if (title != null) {
            Text(
                text = title,
                color = AppTheme.semanticColor.textPrimary,
                style = AppTheme.typography.body1,
            )
        }
    }
}

/**
 * Shows one review card per query in a pager and keeps the current page and the selected query in
 * step in both directions.
 */
@Composable
fun ReviewCardListPager(
    reviewCardList: ReviewCardList?,
    selectedQuery: String,
    onSelectQuery: (String) -> Unit,
    onReviewCardClick: (ReviewCardItem) -> Unit,
    onReviewCardImageClick: (ReviewCardItem) -> Unit,
    onReviewCardSwipe: (ReviewCardItem) -> Unit,
    onReviewCardDisplay: (ReviewCardItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The function returns and draws nothing when the list is null, its items are null, or there
    // are no items.
    val reviewCardItems = reviewCardList?.items ?: return
    if (reviewCardItems.isEmpty()) return

    val initialIndex = reviewCardItems
        .indexOfFirst { it.queryValue == selectedQuery }
        .coerceAtLeast(0)

    // pageCount is a lambda, so the pager reads the size of the list it was given.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { reviewCardItems.size },
    )
    // This lets the collector below, which is started only once, read the newest query without
    // restarting.
    val currentSelectedQuery by rememberUpdatedState(selectedQuery)

    // Query to page: when the query changes, the pager jumps without animation to that query's
    // card. It skips the jump if it is already on that card or if no card matches.
    LaunchedEffect(selectedQuery) {
        val selectedIndex = reviewCardItems.indexOfFirst { it.queryValue == selectedQuery }
        if (selectedIndex >= 0 && pagerState.currentPage != selectedIndex) {
            pagerState.scrollToPage(selectedIndex)
        }
    }

    // Page to query: keyed on pagerState, so a single collector runs for as long as the pager
    // does.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->
                val pagerSelectedIndex = reviewCardItems.indexOfFirst {
                    it.queryValue == currentSelectedQuery
                }
                // This check stops an echo. If the page already shows the selected query's card,
                // as it does right after the jump above, nothing is reported. Example: the query
                // matches card 2 and the user swipes to card 3. Card 3's swipe is reported and its
                // query is selected. The effect above then finds index 3 equal to the current page
                // and does not scroll.
                if (pagerSelectedIndex == currentPage || currentPage !in reviewCardItems.indices) return@collect
                onReviewCardSwipe(reviewCardItems[currentPage])
                // A card without a queryValue still reports the swipe but leaves the selected
                // query unchanged.
                reviewCardItems[currentPage].queryValue?.let(onSelectQuery)
            }
    }

    // Swiping is turned off when there is only one card.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.sentryTag("ReviewCardListPager").then(modifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
        pageSpacing = 12.dp,
        userScrollEnabled = reviewCardItems.size > 1,
    ) { page ->
        ReviewCardPagerItem(
            items = reviewCardItems,
            onCardClick = onReviewCardClick,
            onDetailClick = onReviewCardImageClick,
            onImpression = onReviewCardDisplay,
        )(this, page)
    }
}
