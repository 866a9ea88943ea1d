package app.cart.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import app.lazylist.LazyListScaffold
import app.main.GarneRixGoodsViewModel
import app.paging.PagingState
import app.ranking.filter.RankingFilterHost
import app.screen.ScreenModel
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import commerce.goods.GoodsItemPresenter
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.ListScreenViewModel

/**
 * The goods ranking page: the market type row, the sticky category rows and the age filter above
 * the ranked goods, two to a row. [getResetEffect] reloads the ranking (pull to refresh); the
 * page tells [interactable] (its tab's model) whether it is past its top, and goes back to the
 * top when [interactable] asks for a refresh (the tab's top button).
 */
@Composable
fun RankingGoodsRoute(
    settingVm: GarneRixGoodsViewModel,
    interactable: ScreenModel,
    getResetEffect: () -> Unit,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope? = null,
    listState: LazyListState? = null,
) {
    val scope = coroutineScope ?: rememberCoroutineScope()
    val state = listState ?: rememberLazyListState()
    val title by settingVm.lastUpdatedBeforeMessageFlow.collectAsStateWithLifecycle()
    // The tab's top button: shown while the list is past its top (while resumed); its refresh request scrolls back.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner, state, interactable) { LifecycleScrollEffect(lifecycleOwner, state, interactable) }
    LifecycleResumeEffect(scope, interactable, state, effects = LifecycleResumeEffectLambda(scope, interactable, state))
    RankingGoodsScreen(
        filterHost = settingVm.filterState,
        title = title.orEmpty(),
        tracker = settingVm,
        onRefresh = getResetEffect,
        listState = state,
        onScrollToTop = { scope.launch { state.animateScrollToItem(0) } },
        modifier = modifier,
    )
}

/** The filters and the ranked goods of [tracker] (the paged goods list), pulled to refresh. */
@Composable
fun RankingGoodsScreen(
    filterHost: RankingFilterHost,
    title: String,
    tracker: ListScreenViewModel<GoodsItemPresenter, *>,
    onRefresh: () -> Unit,
    listState: LazyListState,
    onScrollToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val goods = tracker.itemsState.collectAsStateWithLifecycle()
    // The goods two to a row, as the card rows draw them.
    val rows = remember { derivedStateOf { goods.value.chunked(2) } }
    // A reload (new filter or refresh) starts again from the first page, so the list goes back to the top.
    LaunchedEffect(tracker) {
        tracker.getEvents().collect { if (it == PagingState.InitialLoadingState) onScrollToTop() }
    }
    LazyListScaffold(
        analyticsBinder = tracker,
        modifier = modifier.fillMaxSize(),
        scrollState = listState,
        isRefreshable = true,
        onRefresh = onRefresh,
        content = PagingFilterColumn(filterHost, title, rows),
    )
}

/** The market types in a row; the selected one is matched by sno. */
@Composable
fun MarketTypeList(
    marketTypesProvider: () -> List<RankingGoodsFilters.MarketType>,
    selectedMarketType: RankingGoodsFilters.MarketType?,
    onMarketTypeSelected: (RankingGoodsFilters.MarketType) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = MarketTypeRowBuilder(marketTypesProvider, selectedMarketType, onMarketTypeSelected),
    )
}

/** One market type: its image over its name, the name emphasised when [selected]. */
@Composable
fun MarketTypeItem(item: RankingGoodsFilters.MarketType, selected: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = item.image, modifier = Modifier.clip(CircleShape).size(48.dp))
        Text(
            text = item.name,
            modifier = Modifier.padding(top = 4.dp),
            style = if (selected) AppTypography.subtitle3 else AppTypography.body3,
            color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
        )
    }
}

/** The categories of the selected market type; the row follows the selected one. */
@Composable
fun CategoryList(
    itemsProvider: () -> List<RankingGoodsFilters.Category>,
    selectedProvider: () -> RankingGoodsFilters.Category?,
    onItemSelected: (RankingGoodsFilters.Category) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
) {
    val state = listState ?: rememberLazyListState()
    val categories = itemsProvider()
    LaunchedEffect(categories, state) { CategoryIndexLambda(selectedProvider, categories, state).run(this) }
    LazyRow(modifier = modifier.fillMaxWidth(), state = state, contentPadding = PaddingValues(horizontal = 6.dp)) {
        items(categories) { category ->
            val isSelected = selectedProvider()?.sno == category.sno
            Box(Modifier.clickableThrottle(true) { onItemSelected(category) }.padding(horizontal = 10.dp)) {
                Text(
                    text = category.name,
                    modifier = Modifier.padding(horizontal = 2.dp, vertical = 13.dp),
                    style = if (isSelected) AppTypography.subtitle3 else AppTypography.body3,
                    color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                )
            }
        }
    }
}

/** The sub-categories of the selected category; the row follows the selected one. */
@Composable
fun SubCategoryList(
    itemsProvider: () -> List<RankingGoodsFilters.SubCategory>,
    selectedProvider: () -> RankingGoodsFilters.SubCategory?,
    onItemSelected: (RankingGoodsFilters.SubCategory) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
) {
    val state = listState ?: rememberLazyListState()
    val subCategories = itemsProvider()
    LaunchedEffect(subCategories, state) { ScrollToSelectedCategory(selectedProvider, subCategories, state) }
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(vertical = 10.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 6.dp),
        content = SubCategoryRowBuilder(Modifier, subCategories, selectedProvider, onItemSelected),
    )
}

/** The title line above the goods: [title] with [description] (the period's note) under it. */
@Composable
fun FilterTitle(
    title: String,
    description: String?,
    titlePadding: PaddingValues = PaddingValues(0.dp),
    descriptionPadding: PaddingValues = PaddingValues(top = 2.dp),
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(title, Modifier.padding(titlePadding), style = AppTypography.subtitle3, color = AppTheme.colors.textPrimary)
        if (!description.isNullOrEmpty()) {
            Text(description, Modifier.padding(descriptionPadding), style = AppTypography.body3, color = AppTheme.colors.textSecondary)
        }
    }
}

/** The selected age; a tap hands it to [onAgeSelected], which opens the age picker. */
@Composable
fun AgeFilter(
    age: RankingGoodsFilters.Age,
    onAgeSelected: (RankingGoodsFilters.Age) -> Unit,
    padding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    modifier: Modifier = Modifier,
) {
    Text(
        text = age.name,
        modifier = modifier.clickableThrottle(true, AgeSelectInvoker(onAgeSelected, age)).padding(padding),
        style = AppTypography.body3,
        color = AppTheme.colors.textPrimary,
    )
}

/** [FilterTitle] with the age filter at the end of the line; no age, no filter. */
@Composable
fun AgeFilterSection(
    title: String,
    description: String?,
    age: RankingGoodsFilters.Age?,
    onAgeSelected: (RankingGoodsFilters.Age) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FilterTitle(title, description, modifier = Modifier.weight(1f))
        if (age != null) AgeFilter(age, onAgeSelected)
    }
}
