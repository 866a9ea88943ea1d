/*
 * Provides two composables for choosing goods: a round checkbox overlay pinned to the top-end
 * corner of a box, and a search section that stacks a search header above a goods grid. The search
 * section only forwards state and callbacks. Each card's checked and locked state comes from the
 * two sno sets passed to goodsCardListItem.
 */
package app.goods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.ui.clickableThrottle
import app.search.SearchGoodsState
import app.channel2.AnalyticsTracker
import app.ui2.AppTheme
import commerce.goods.GoodsItemPresenter
import compose.content.searchHeader
import compose.content.CalvaNoGoodsSearchGrid
import com.garlatec.android.R

/**
 * The enabled flag both colours the circle and gates taps. When it is true, the circle takes the
 * theme's disabled colour and gets no white border and no click handler. When it is false, taps
 * reach onClick through clickableThrottle.
 */
@Composable
fun BoxScope.GoodsSelectCheckbox(checked: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            // clicks are only handled while the flag is off
            .then(if (!enabled) Modifier.clickableThrottle(false, onClick) else Modifier)
            .padding(start = 10.dp, bottom = 10.dp, top = 6.dp, end = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(
                    when {
                        // Branch order matters: enabled is tested before checked, so an enabled
                        // and checked box still shows the disabled colour. A box that is neither
                        // enabled nor checked is 30% black.
                        enabled -> AppTheme.colors.disabled
                        checked -> AppTheme.colors.primary
                        else -> Color.Black.copy(alpha = 0.3f)
                    }
                )
                .then(if (!enabled) Modifier.border(1.5.dp, Color.White, CircleShape) else Modifier),
            contentAlignment = Alignment.Center
        ) {
            // The white check icon is drawn whenever checked is true, including over the disabled
            // colour.
            if (checked) {
                Icon(painter = painterResource(id = R.drawable.icon_check), contentDescription = null, modifier = Modifier.size(size = 12.dp), tint = Color.White)
            }
        }
    }
}

/**
 * isSelectedAll only changes the grid's bottom padding, from 16 to 80. The grid's query is read
 * from searchState.
 */
@Composable
fun ColumnScope.GoodsSelectSearchContent(
    searchState: SearchGoodsState,
    getGoods: () -> List<GoodsItemPresenter>,
    listStateDelegator: AnalyticsTracker<*>,
    selectedGoodsSnos: Set<Long>,
    lockedGoodsSnos: Set<Long>,
    onToggleSearchBar: () -> Unit,
    onSelectFilter: (Long) -> Unit,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    onToggleGoods: (Long) -> Unit,
    isSelectedAll: Boolean
) {
    searchHeader(
        state = searchState,
        onToggleSearchBar = onToggleSearchBar,
        onSelectFilter = onSelectFilter,
        onUpdateQuery = onUpdateQuery,
        onSearch = onSearch,
    )
    // Locked (already tagged) goods keep a grey check and take no taps; the others toggle.
    CalvaNoGoodsSearchGrid(
        getSearchGoods = getGoods,
        searchListStateDelegator = listStateDelegator,
        query = searchState.query,
        bottomPadding = if (isSelectedAll) 80f else 16f,
        goodsItem = goodsCardListItem(
            selectedSnos = lockedGoodsSnos,
            onToggle = onToggleGoods,
            checkedSnos = selectedGoodsSnos
        )
    )
}
