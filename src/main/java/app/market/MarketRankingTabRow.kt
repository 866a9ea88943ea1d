package app.market

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.dto.MarketType

/**
 * The scrolling row of market type tabs; [topOffsetPixels] lowers the row below its top edge.
 */
@Composable
fun MarketRankingTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    topOffsetPixels: Int,
    tabs: @Composable () -> Unit,
) {
    val topOffset = with(LocalDensity.current) { topOffsetPixels.toDp() }
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.padding(top = topOffset),
        containerColor = backgroundColor,
        edgePadding = 0.dp,
        // Material's own indicator, drawn only once the row has the selected tab (the market types load after the
        // row is first drawn; the default indicator would index an empty list then).
        indicator = { tabPositions ->
            if (selectedTabIndex in tabPositions.indices) {
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
            }
        },
        divider = {},
    ) {
        tabs()
    }
}

/**
 * One tab per market type; the selected index is read through [selectedIndex] when each tab draws.
 */
@Composable
fun MarketTypeTabs(
    tabsProvider: () -> List<MarketType>,
    selectedIndex: () -> Int,
    onTabSelected: (Int) -> Unit,
) {
    tabsProvider().forEachIndexed { index, marketType ->
        Tab(
            selected = index == selectedIndex(),
            onClick = { onTabSelected(index) },
            text = { Text(marketType.name.orEmpty()) },
        )
    }
}
