/*
 * Builds the goods-adding panel as one column: a title row with a close icon, the search header,
 * and a results grid whose cards each carry an add button. All state and actions come from the
 * caller, so the panel holds no state of its own and only forwards callbacks. Results are read
 * through getSearchGoods inside the grid, and for each card isGoodsRegistered and the card's
 * closedReason decide the button label and whether it can be pressed.
 */
@file:JvmName("SearchGoodsPanelKt")

package compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.channel2.AnalyticsTracker
import app.search.SearchGoodsState
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import app.ui.button.ButtonColor
import app.ui2.AppTheme
import app.ui2.AppTypography
import commerce.goods.GoodsItemPresenter
import com.garlatec.android.R

@Composable
fun SearchGoodsPanel(
    state: SearchGoodsState,
    getSearchGoods: () -> List<GoodsItemPresenter>,
    searchListStateDelegator: AnalyticsTracker<*>,
    onClose: () -> Unit,
    onToggleSearchBar: () -> Unit,
    onSelectFilter: (Long?) -> Unit,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    onAddGoods: (goodsSno: Long) -> Unit,
    onRemoveGoods: (goodsSno: Long) -> Unit,
    isGoodsRegistered: (goodsSno: Long) -> Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchGoodsHeader(
            onClose = onClose,
        )

        // The header gets the whole state and passes the search bar toggle, filter selection,
        // query edits and search straight through.
        searchHeader(
            state = state,
            onToggleSearchBar = onToggleSearchBar,
            onSelectFilter = onSelectFilter,
            onUpdateQuery = onUpdateQuery,
            onSearch = onSearch,
        )

        // The current query goes to the grid together with the goods getter; each cell is drawn by
        // the goodsItem lambda, whose second argument is forwarded to the overlay host as
        // affiliateClick.
        CalvaNoGoodsSearchGrid(
            getSearchGoods = getSearchGoods,
            searchListStateDelegator = searchListStateDelegator,
            query = state.query,
            goodsItem = { goodsCardState, rowHeightState ->
                val goodsSno = goodsCardState.goodsSno
                val isAdded = isGoodsRegistered(goodsSno)
                val isClosed = goodsCardState.render.data.closedReason != null

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A retained holder is fetched per card and given to trackDisplayDefaults
                    // along with a reference to the card's select function.
                    val holder = RetainedHolderProvider.retainedHolder()

                    // Feedback is switched off for cards shown in this panel.
                    GoodsCardFeedbackOverlayHost(
                        presenter = goodsCardState,
                        modifier = Modifier.trackDisplayDefaults(goodsCardState, holder, goodsCardState::select),
                        showFeedback = false,
                        affiliateClick = rowHeightState,
                    )

                    // A card is closed when its render data has any closedReason; the label checks
                    // closed before added, so a closed goods that is already registered still
                    // reads "품절". The button is enabled only when the goods is neither closed nor
                    // added.
                    PrimaryButton(
                        text = if (isClosed) "품절" else if (isAdded) "추가완료" else "추가하기",
                        style = PrimaryButtonStyle.ExtraSmall,
                        color = ButtonColor.GRAY,
                        onClick = {
                            if (isAdded) {
                                onRemoveGoods(goodsSno)
                            } else {
                                onAddGoods(goodsSno)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1f),
                        enabled = !isClosed && !isAdded,
                    )
                }
            },
        )
    }
}

/**
 * Title row of fixed 58dp height; the title's weight lets it take all width not used by the 24dp
 * close icon, which pushes the icon to the end of the row.
 */
@Composable
fun SearchGoodsHeader(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "상품 추가",
            modifier = Modifier.weight(1f),
            color = AppTheme.semanticColor.text,
            style = AppTypography.display5,
        )

        Icon(
            painter = painterResource(R.drawable.icon_delete),
            contentDescription = "닫기",
            modifier = Modifier
                .size(24.dp)
                .clickableThrottle(false) {
                    onClose()
                },
            tint = AppTheme.semanticColor.text,
        )
    }
}
