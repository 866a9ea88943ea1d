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
import banner.renderScreenBanner
import common.FloatingActions
import common.FloatingButtonLayout
import app.insets.parseColor
import header.ComponentHeaderBar
import app.component.screen.ExpandableInfoHeaderContent
import header.HeaderInfo
import navigator.NavigatorList
import scroll.rememberListScrollState
import status.ScreenStatusView
import app.ui2.AppTheme
import theme.LocalHeaderBackground
import util.findActivity
import viewmodel.ComponentScreenMetaViewModel
import app.assembly.ComponentScreenViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

@Composable
internal fun ComponentScreen(
    metaViewModel: ComponentScreenMetaViewModel,
    viewModel: ComponentScreenViewModel,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    val listScrollState = rememberListScrollState(listState)
    val componentScreen by metaViewModel.componentScreenState.collectAsState()
    val skeletonColumnType by metaViewModel.skeletonColumnType.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val selectedNavigator by metaViewModel.selectedNavigator.collectAsState()
    val navigatorList by metaViewModel.navigatorList.collectAsState()
    val navigatorTitle by metaViewModel.navigatorTitle.collectAsState()
    val headerInfo by metaViewModel.headerInfo.collectAsStateWithLifecycle()

    // Header height in pixels. It is 0 until the header is first measured, so content starts
    // unshifted.
    val headerHeight = remember { mutableIntStateOf(0) }
    // Reads through the State delegate, so the remembered effects and derived states see the
    // latest screen, not the one from the first composition.
    val currentScreen = { componentScreen }

    val context = LocalContext.current
    val density = LocalDensity.current
    var visibleItemKeys by remember { mutableStateOf(emptyList<Any>()) }
    // Starts over from the top whenever another screen is shown
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current screen first and then only when it changes by equality,
        // so this also runs once on first composition. The visible keys are cleared and the list
        // jumps to the top for each new screen.
        snapshotFlow { currentScreen() }.collect {
            visibleItemKeys = emptyList()
            listState.scrollToItem(0)
        }
    }
    var headerFraction by remember { mutableFloatStateOf(1f) }
    LaunchedEffect(Unit) {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Fires only when the first item's pixel offset changes. It refreshes the visible keys and
        // toggles the header: past the touch slop it collapses to 0, otherwise it expands to 1.
        // With no screen or nothing laid out, headerFraction keeps its last value.
        snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { offset ->
            visibleItemKeys = listState.layoutInfo.visibleItemsInfo.map { it.key }
            if (currentScreen() == null || visibleItemKeys.isEmpty()) return@collect
            headerFraction = if (offset > touchSlop) 0f else 1f
        }
    }
    // The header is fully expanded (1) while there is no screen or no laid-out item. It is
    // collapsed (0) as soon as the first item is scrolled past, whatever the offset. Otherwise it
    // follows headerFraction.
    val headerOffsetFraction by remember {
        derivedStateOf {
            if (currentScreen() == null || visibleItemKeys.isEmpty()) 1f
            else if (listState.firstVisibleItemIndex > 0) 0f
            else headerFraction
        }
    }
    // Any fraction above 0 counts as expanded; the values used are only 0 or 1.
    val isHeaderExpanded by remember { derivedStateOf { headerOffsetFraction > 0f } }

    Box(modifier = modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxSize()) {
        Column(modifier = Modifier) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(
                    modifier = Modifier.fillMaxSize().offset {
                        // Pushes the content below the overlaid header. For example, a 168 px
                        // header at fraction 1 shifts it down 168 px; at 0 the header overlaps the
                        // list.
                        IntOffset(0, (headerHeight.intValue * headerOffsetFraction).roundToInt())
                    }
                ) {
                    val expandableInfoHeader = componentScreen?.expandableInfoHeader
                    if (expandableInfoHeader != null) {
                        // The info header shows only while listScrollState reports upward
                        // scrolling.
                        val isHeaderVisible by remember { derivedStateOf { listScrollState.isScrollingUp } }
                        // The scope-free overload is meant here, not ColumnScope's
                        androidx.compose.animation.AnimatedVisibility(visible = isHeaderVisible) {
                            ExpandableInfoHeaderContent(expandableInfoHeader, listScrollState, metaViewModel)
                        }
                    }
                    ComponentList(
                        { viewModel.onRefresh() },
                        Modifier.weight(1f),
                        skeletonColumnType,
                        listState,
                        listScrollState,
                        PaddingValues(bottom = with(density) { headerHeight.intValue.toDp() } + 72.dp)
                    )
                }
                // Uses the same offset as the list, so the status view stays centered in the area
                // below the header.
                Box(
                    modifier = Modifier.fillMaxWidth().offset {
                        IntOffset(0, (headerHeight.intValue * headerOffsetFraction).roundToInt())
                    }
                ) {
                    ScreenStatusView(viewModel.screenStatus, listState, Modifier.align(Alignment.Center))
                }
                FloatingButtonLayout(listState, Modifier.align(Alignment.BottomEnd), 0) {
                    FloatingActions(viewModel)
                }
            }

            // With no screen loaded this is false, so the regular banner path runs.
            val isSyroLixBanner = componentScreen?.syroLixBanner ?: false
            ScreenBannerLayout(
                getComponentScreen = { componentScreen },
                isSyroLixBanner,
                syroLixInfoState = metaViewModel.syroLixInfoState,
                onClickBanner = metaViewModel::onClickBanner,
                onClickTodayBanner = metaViewModel::onClickTodayBanner,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Declared after the content Column inside the Box, so the header and navigator draw on
        // top of the list.
        Column(modifier = Modifier) {
            // onSizeChanged feeds headerHeight, which drives the content offset and padding above.
            ComponentScreenHeader(
                isExpanded = { isHeaderExpanded },
                getNavigatorList = { navigatorList },
                isLoading = { isLoading },
                getNavigatorTitle = { navigatorTitle },
                onClickExpand = metaViewModel::onClickExpand,
                headerInfo = headerInfo,
                modifier = Modifier.onSizeChanged { headerHeight.intValue = it.height }
            )

            // Fills the height left below the header and is clipped to its bounds. On selection,
            // the meta state is updated before the list view model is told to change.
            NavigatorLayout(
                getNavigatorTitle = { navigatorTitle },
                getSelectedNavigator = { selectedNavigator },
                getNavigatorList = { navigatorList },
                onClickClose = metaViewModel::onClickClose,
                onSelectNavigator = { navigator ->
                    metaViewModel.onSelectNavigator(navigator)
                    viewModel.onChangeNavigator()
                },
                modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape)
            )
        }
    }
}

@Composable
fun ComponentScreenHeader(
    isExpanded: () -> Boolean,
    getNavigatorList: () -> List<*>,
    isLoading: () -> Boolean,
    getNavigatorTitle: () -> String?,
    onClickExpand: () -> Unit,
    headerInfo: HeaderInfo,
    modifier: Modifier = Modifier
) {
    // Reading the flag here recomposes the header on each toggle and retargets the color
    // animations.
    val expanded = isExpanded()
    updateStatusBarColor(expanded)

    // When collapsed, the bar content gets opaque white through LocalHeaderBackground while the
    // header's own background and divider fade to transparent.
    val headerColor by animateColorAsState(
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

    // A lambda is provided so readers get the animated color at read time.
    CompositionLocalProvider(LocalHeaderBackground provides { headerColor }) {
        ComponentHeaderBar(
            headerInfo,
            getNavigatorList,
            isLoading,
            getNavigatorTitle,
            onClickExpand,
            modifier.background(headerBackground).border(Dp.Hairline, headerDivider)
        )
    }
}

@Composable
fun NavigatorLayout(
    getNavigatorTitle: () -> String?,
    getSelectedNavigator: () -> Any?,
    getNavigatorList: () -> List<*>,
    onClickClose: () -> Unit,
    onSelectNavigator: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    val isVisible by remember { derivedStateOf { getNavigatorList().isNotEmpty() } }
    // Yields -1 when nothing is selected or the selection is not in the list.
    val selectedIndex by remember {
        derivedStateOf { getNavigatorList().indexOf(getSelectedNavigator()) }
    }

    if (isVisible) {
        // A selected index is mapped back through the current list, so it must be within its
        // bounds.
        NavigatorList(
            modifier,
            getNavigatorTitle,
            { selectedIndex },
            { getNavigatorList() },
            onClickClose,
            { index: Int -> onSelectNavigator(getNavigatorList()[index]) }
        )
    }
}

@Composable
fun updateStatusBarColor(isDark: Boolean) {
    val view = LocalView.current

    LaunchedEffect(isDark) {
        // Keyed on isDark, so flipping it again within these 100 ms cancels the pending write and
        // only the latest value is applied to the window.
        delay(100)
        val activity = view.findActivity()
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = isDark
        window.statusBarColor = if (isDark) Color.Black.toArgb() else Color.White.toArgb()
    }
}
