/*
 * Draws the home tab strip, with both its scrolling and its underline driven by measured tab
 * widths. Each tab writes its content width into a width list through onSizeChanged, and the bar
 * records its own visible width. A launched effect turns the widths, the selected index and the
 * bar width into a scroll target through calculateScrollOffset. The underline's place comes from
 * findTabIndicatorBounds and is blended between two tabs while the pager is dragged. The widths
 * start at zero and are rebuilt whenever the tab list changes.
 */
package app.home.overlay

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.insets.toColorOrNull
import app.ui.clickableThrottle
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import io.sentry.compose.SentryModifier.sentryTag
import kotlin.math.roundToInt

/** Space before the first tab. */
private val TabStartPadding = 8.dp

/** Padding on each side of a tab's content; the indicator spans the content only. */
private val TabSidePadding = 8.dp

/**
 * The fixed height of the whole bar; the tabs are centred vertically in it.
 */
private val TabBarHeight = 44.dp

/**
 * The thickness of the underline, drawn along the bottom of the scrolled content.
 */
private val IndicatorHeight = 2.dp

/**
 * The home tab strip: a horizontally scrolling row of [HomeTabItem]s with an underline under the
 * selected one. While the pager is dragged ([pageScrollState] not null) the underline follows the
 * drag between the two pages; otherwise it sits under [selectedIndex], and the row scrolls so that
 * the selected tab is centred. Each tab is reported once through [onDisplayTab] when first shown.
 */
@Composable
fun HomeTabBar(
    tabs: List<HomeTab>,
    selectedIndex: Int,
    pageScrollState: HomeTabPageScrollState?,
    onClickTab: (HomeTab, Int) -> Unit,
    onDisplayTab: (HomeTab, Int) -> Unit,
    modifier: Modifier = Modifier,
    tint: HomeTopBarTint? = null,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // The paddings are turned into pixels because the scroll and underline maths work on measured
    // pixel widths.
    val startPaddingPx = with(density) { TabStartPadding.toPx() }
    val sidePaddingPx = with(density) { TabSidePadding.toPx() }
    // Measured content widths of the tabs, in pager order; 0 until measured.
    var tabWidths by remember(tabs) { mutableStateOf(List(tabs.size) { 0 }) }
    // The visible width of the bar, set by onSizeChanged on the outer Box; it stays 0 until the
    // first layout.
    var rowWidth by remember { mutableIntStateOf(0) }

    // Centre the selected tab once every tab before it is measured.
    LaunchedEffect(selectedIndex, tabWidths, rowWidth) {
        // A null target skips the scroll, and so does a target equal to the current scroll value.
        // A change of any key cancels a running animation and starts a new one.
        calculateScrollOffset(
            tabWidths,
            selectedIndex,
            startPaddingPx,
            sidePaddingPx,
            rowWidth,
            scrollState.maxValue,
        )
            ?.takeIf { it != scrollState.value }
            ?.let { scrollState.animateScrollTo(it, tween(durationMillis = 250, easing = FastOutSlowInEasing)) }
    }

    Box(
        modifier = Modifier.sentryTag("HomeTabBar").then(
            modifier
                .fillMaxWidth()
                .height(TabBarHeight)
                .onSizeChanged { rowWidth = it.width }
        ),
    ) {
        // Only this inner Box scrolls, and the underline is drawn inside it, so the underline
        // moves with the tabs while the outer Box keeps the viewport width.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .horizontalScroll(scrollState),
        ) {
            // The end padding matches the start padding, so the last tab ends at the same inset
            // from the right edge.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = TabStartPadding, end = TabStartPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The effect is keyed on the tab, so onDisplayTab runs once per tab while it stays
                // in composition, and again if a different tab takes that index.
                tabs.forEachIndexed { index, tab ->
                    LaunchedEffect(tab) { onDisplayTab(tab, index) }
                    HomeTabItem(
                        tab = tab,
                        selected = index == selectedIndex,
                        modifier = Modifier
                            .padding(horizontal = TabSidePadding)
                            .clickableThrottle(false) { onClickTab(tab, index) }
                            .onSizeChanged { size ->
                                if (tabWidths.getOrNull(index) != size.width) {
                                    // A new list is assigned instead of the old one being changed,
                                    // so the state change recomposes the bar and restarts the
                                    // centring effect. The index check drops a width reported for
                                    // an index beyond the current list.
                                    tabWidths = tabWidths.toMutableList().also { if (index < it.size) it[index] = size.width }
                                }
                            },
                        topBarTint = tint,
                    )
                }
            }

            // The underline: under the selected tab, or between the two pages being dragged.
            val selected = findTabIndicatorBounds(startPaddingPx, sidePaddingPx, selectedIndex, tabWidths)
            // For example, a drag from page 2 towards page 3 with positionOffset 0.25 places the
            // left edge at left2 + 0.25 × (left3 − left2), and the width is blended the same way.
            val bounds = if (pageScrollState != null) {
                val from = findTabIndicatorBounds(startPaddingPx, sidePaddingPx, pageScrollState.position, tabWidths)
                val to = findTabIndicatorBounds(startPaddingPx, sidePaddingPx, pageScrollState.position + 1, tabWidths)
                if (from != null && to != null) {
                    HomeTabIndicatorBounds(
                        leftPx = lerp(from.leftPx, to.leftPx, pageScrollState.positionOffset),
                        widthPx = lerp(from.widthPx, to.widthPx, pageScrollState.positionOffset),
                    )
                } else {
                    // With no tab at position + 1, for instance on the last page, the underline
                    // stays under the tab being dragged from, or under the selected tab when that
                    // bound is missing too.
                    from ?: selected
                }
            } else {
                selected
            }
            if (bounds != null) {
                // The colour follows the selected tab, not the tab being dragged to. It falls back
                // to the theme's primary content colour when the tab has no parsable selected text
                // colour, and it then passes through withTabAlpha with the tint.
                val tab = tabs.getOrNull(selectedIndex)
                val color = withTabAlpha(
                    tint,
                    tab?.render?.selectedTextColor?.toColorOrNull() ?: AppTheme.semanticColor.contentPrimary,
                )
                // The underline sits at the bottom-left of the scrolled content. It is shifted
                // right by the rounded left edge and sized in dp from the pixel width.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset { IntOffset(bounds.leftPx.roundToInt(), 0) }
                        .width(with(density) { bounds.widthPx.toDp() })
                        .height(IndicatorHeight)
                        .background(color),
                )
            }
        }
    }
}
