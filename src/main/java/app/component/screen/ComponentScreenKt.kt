/*
 * Shows a component screen whose list slides under a collapsible header, with a dropdown navigator
 * and a bottom banner layered in one Box. ComponentScreen collects both view models' flows,
 * measures the header and offsets the list column by the header height times a 0 or 1 fraction.
 * The fraction comes from list scroll state and from whether a screen and laid-out items exist.
 * ComponentScreenHeader fades its colours with the expanded flag and passes it to
 * updateStatusBarColor. NavigatorLayout only shows the dropdown while the navigator list is
 * non-empty.
 */
@file:JvmName("ComponentScreenKt")

package app.component.screen

import android.view.ViewConfiguration
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.ImageInfo
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import app.banner.TodayDepartureTimer
import app.insets.PagerContent
import app.ui.expand.PageDropdown
import app.factory.rememberNestedScrollWrapper
import app.ui2.AppTheme
import app.ui2.scrollToTopButton
import app.media.findActivity
import app.assembly.ComponentScreenViewModel2
import app.assembly.ComponentScreenViewModel
import app.ui.menu.MenuItemsProvider
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

@Composable
internal fun ComponentScreen(
    metaViewModel: ComponentScreenViewModel2,
    viewModel: ComponentScreenViewModel,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    val listScrollState = rememberNestedScrollWrapper(listState)
    val componentScreen by metaViewModel.componentScreenState.collectAsState()
    val skeletonColumnType by metaViewModel.skeletonColumnType.collectAsState()
    val isLoading by metaViewModel.isLoading.collectAsState()
    val navigatorList by metaViewModel.navigatorList.collectAsState()
    val navigatorTitle by metaViewModel.selectedTitle.collectAsState()
    val screenTitle by viewModel.searchKeywordState.collectAsState()
    val navigationBarItems by metaViewModel.navigationBarItems.collectAsState()

    // Measured header height in pixels, written by onSizeChanged on the header; until the first
    // measurement it is 0, so the list is not offset and its bottom padding is just 72dp.
    val headerHeight = remember { mutableIntStateOf(0) }
    // Reading componentScreen inside this lambda reads the collected State, so snapshotFlow and
    // derivedStateOf below track screen changes even though both were set up on the first
    // composition.
    val currentScreen = { componentScreen }

    val context = LocalContext.current
    val density = LocalDensity.current
    var visibleItemKeys by remember { mutableStateOf(emptyList<Any>()) }
    // Starts over from the top whenever another screen is shown
    LaunchedEffect(Unit) {
        // snapshotFlow also emits the initial value, so the list is scrolled to item 0 once on
        // entry as well. Clearing the keys forces headerOffsetFraction back to 1 until the next
        // offset emission refills them.
        snapshotFlow { currentScreen() }.collect {
            visibleItemKeys = emptyList()
            listState.scrollToItem(0)
        }
    }
    var headerFraction by remember { mutableFloatStateOf(1f) }
    LaunchedEffect(Unit) {
        // Read once when the effect starts; offsets within this many pixels count as not scrolled.
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Only the offset within the first visible item is observed here; moving past the first
        // item is handled by the index check in headerOffsetFraction.
        snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { offset ->
            visibleItemKeys = listState.layoutInfo.visibleItemsInfo.map { it.key }
            // With no screen or nothing laid out, headerFraction keeps its last value rather than
            // reacting to the offset.
            if (currentScreen() == null || visibleItemKeys.isEmpty()) return@collect
            // For example, with a touch slop of 16 px an offset of 10 keeps the fraction at 1 and
            // an offset of 20 sets it to 0; no value between 0 and 1 is ever produced.
            headerFraction = if (offset > touchSlop) 0f else 1f
        }
    }
    val headerOffsetFraction by remember {
        derivedStateOf {
            // Precedence: no screen or no visible keys gives 1, any first index above 0 gives 0,
            // otherwise the offset-based headerFraction decides.
            if (currentScreen() == null || visibleItemKeys.isEmpty()) 1f
            else if (listState.firstVisibleItemIndex > 0) 0f
            else headerFraction
        }
    }
    // Since the fraction is only ever 0 or 1, this is true exactly when the list column is pushed
    // below the header.
    val isHeaderExpanded by remember { derivedStateOf { headerOffsetFraction > 0f } }

    // Both columns below are children of this Box, so the later one (header and navigator) draws
    // over the list.
    Box(modifier = modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxSize()) {
        Column(modifier = Modifier) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(
                    modifier = Modifier.fillMaxSize().offset {
                        // The lambda form reads the height and fraction during placement, so
                        // header moves do not recompose the list. For example, a 150 px header
                        // with fraction 1 shifts the column down 150 px; fraction 0 lets it slide
                        // under the header.
                        IntOffset(0, (headerHeight.intValue * headerOffsetFraction).roundToInt())
                    }
                ) {
                    val expandableInfoHeader = componentScreen?.expandableInfoHeader
                    if (expandableInfoHeader != null) {
                        // Remembered without keys; it follows listScrollState.isScrollingUp for as
                        // long as this branch stays composed.
                        val isHeaderVisible by remember { derivedStateOf { listScrollState.isScrollingUp.value } }
                        // The scope-free overload is meant here, not ColumnScope's
                        androidx.compose.animation.AnimatedVisibility(visible = isHeaderVisible) {
                            ExpandableInfoHeaderContent(expandableInfoHeader, listScrollState, metaViewModel)
                        }
                    }
                    componentListScreen(
                        getViewModel = { viewModel },
                        modifier = Modifier.weight(1f),
                        type = skeletonColumnType,
                        listState = listState,
                        scrollWrapper = listScrollState,
                        contentPadding = PaddingValues(bottom = with(density) { headerHeight.intValue.toDp() } + 72.dp),
                        onRetry = { viewModel.onRefresh() }
                    )
                }
                // The scroll-to-top button shows once the list is past its first item.
                PagerContent(listState, Modifier.align(Alignment.BottomEnd), 0) { scrollToTop ->
                    scrollToTopButton(Modifier, ScrollToTopClickAction(viewModel, scrollToTop))
                }
            }

            // A null screen counts as no banner.
            val isSyroLixBanner = componentScreen?.syroLixBanner ?: false
            // Sits below the weighted Box, so it takes its own height and the list area gets the
            // rest.
            ScreenBannerLayout(
                getComponentScreen = { componentScreen },
                isSyroLixBanner,
                syroLixInfoState = metaViewModel.syroLixInfoState,
                onClickBanner = metaViewModel::onBannerClick,
                onClickTodayBanner = metaViewModel::fetchBannerImage,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Column(modifier = Modifier) {
            // The size reported here is what offsets the list and pads its bottom.
            ComponentScreenHeader(
                isExpanded = { isHeaderExpanded },
                getNavigatorList = { navigatorList },
                isLoading = { isLoading },
                // The meta view model's title is the dropdown's selected one; a screen without a dropdown
                // shows its list's title (ComponentLoadSuspendLambda sets searchKeywordState from it).
                getNavigatorTitle = { navigatorTitle.ifEmpty { screenTitle.orEmpty() } },
                onClickExpand = DropdownToggleAction(metaViewModel),
                appBarContent = navigationBarItems,
                modifier = Modifier.onSizeChanged { headerHeight.intValue = it.height }
            )

            NavigatorLayout(
                isExpanded = { isLoading },
                getNavigatorTitle = { navigatorTitle },
                getNavigatorList = { navigatorList },
                onClickClose = ClearFlagAction(metaViewModel),
                onSelectNavigator = NavigationInfoClickHandler(metaViewModel, viewModel),
                modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape)
            )
        }
    }
}

@Composable
fun ComponentScreenHeader(
    isExpanded: () -> Boolean,
    getNavigatorList: () -> List<NavigationInfo>,
    isLoading: () -> Boolean,
    getNavigatorTitle: () -> String,
    onClickExpand: () -> Unit,
    appBarContent: MenuItemsProvider?,
    modifier: Modifier = Modifier
) {
    // Read once per recomposition, so the status bar effect is keyed by the current value.
    val expanded = isExpanded()
    updateStatusBarColor(expanded)

    // When collapsed, the bar content gets opaque white (the app bar's backdrop colour) while the
    // header's own background and divider fade to transparent.
    val headerColor = animateColorAsState(
        targetValue = if (expanded) AppTheme.colors.backgroundPrimary else AppTheme.palette.White,
        label = ""
    )
    val headerBackground by animateColorAsState(
        targetValue = if (expanded) AppTheme.colors.backgroundPrimary else AppTheme.palette.White.copy(alpha = 0f),
        label = ""
    )
    val headerDivider by animateColorAsState(
        targetValue = if (expanded) AppTheme.colors.borderPrimary else AppTheme.palette.White.copy(alpha = 0f),
        label = ""
    )
    // Wrapped as a State so ComponentScreenContent can take it the same way as the animated header
    // colour.
    val titleColor = rememberUpdatedState(AppTheme.colors.textPrimary)

    // The states are passed, so readers get the animated color at read time.
    ComponentScreenContent(
        modifier.background(headerBackground).border(Dp.Hairline, headerDivider),
        headerColor,
        getNavigatorTitle,
        titleColor,
        getNavigatorList,
        isLoading,
        onClickExpand,
        appBarContent
    )
}

@Composable
fun NavigatorLayout(
    isExpanded: () -> Boolean,
    getNavigatorTitle: () -> String,
    getNavigatorList: () -> List<NavigationInfo>,
    onClickClose: () -> Unit,
    onSelectNavigator: (NavigationInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // The derived state re-evaluates when the collected navigator list changes, because the lambda
    // reads that State.
    val isVisible by remember { derivedStateOf { getNavigatorList().isNotEmpty() } }
    // Yields -1 when no navigator has the selected title.
    val selectedIndex by remember {
        // Recomputed when either the list or the selected title changes.
        derivedStateOf { NavigatorTitleIndexFinder(getNavigatorList, { getNavigatorTitle() })() }
    }

    if (isVisible) {
        PageDropdown(
            isExpanded,
            { selectedIndex },
            NavigatorTitleList(getNavigatorList),
            { index: Int -> onSelectNavigator(getNavigatorList()[index]) },
            onClickClose,
            modifier
        )
    }
}

@Composable
fun updateStatusBarColor(isDark: Boolean) {
    val view = LocalView.current

    // Restarted whenever isDark changes; a change within the 100 ms delay cancels the pending
    // update, so only the last value in a quick burst is applied.
    LaunchedEffect(isDark) {
        delay(100)
        val activity = view.findActivity()
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Light status bar appearance means dark icons, chosen here for the white bar used when
        // isDark is false.
        controller.isAppearanceLightStatusBars = !isDark
        window.statusBarColor = if (isDark) Color.Black.toArgb() else Color.White.toArgb()
    }
}
