/*
 * Lays out one row of up to three goods cards that share the width equally. FolderGoodsSection
 * picks a composable per item state: ordinary goods go to GoodsCard, primary cards to
 * PrimaryCardLayout, and absent slots to an empty box. Both card kinds attach trackDisplayDefaults
 * with a retained holder and a suspending callback, DisplayCallback or GoodsCardDisplayCallback,
 * and goods taps report the image and goodsSno through onClickGoods.
 */
package app.folder.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.main.GoodsCardItemState
import app.primarycard.PrimaryCardLayout
import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplayDefaults
import app.goods.card.GoodsCardFeedbackOverlayHost

@Composable
fun FolderGoodsSection(
    stateList: List<GoodsCardItemState>,
    onClickGoods: (String, Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Max gives the row the height of its tallest card, so GoodsCard's
        // fillMaxHeight stretches shorter cards to match.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max).padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Always three slots; missing items leave an empty weighted cell
            for (index in 0 until 3) {
                // getOrNull turns missing positions into null slots, so entries past index 2 are
                // never shown.
                val goods = stateList.getOrNull(index)
                when (goods) {
                    is app.main.GoodsCardItemState.GoodsItemState -> {
                        GoodsCard(
                            item = goods,
                            onClickGoods = onClickGoods,
                        )
                    }
                    is app.main.GoodsCardItemState.PrimaryCardItemState -> {
                        val item2 = goods.item
                        // DisplayCallback is remembered on item2, so a new instance is made only
                        // when the primary card state changes.
                        val holder = rememberRetainedHolder()
                        PrimaryCardLayout(
                            state = item2,
                            modifier = Modifier.weight(1f).trackDisplayDefaults(item2, holder, remember(item2) { DisplayCallback(item2) }),
                        )
                    }
                    null -> {
                        // weight(1f) keeps an empty slot as wide as a card, so one or two cards do
                        // not stretch across the row.
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * The RowScope receiver is what makes weight(1f) available, so this card can only be placed inside
 * a Row.
 */
@Composable
fun RowScope.GoodsCard(
    item: app.main.GoodsCardItemState.GoodsItemState,
    onClickGoods: (String, Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val item1 = item
    val goodsCardState = item1.goodsCardState
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        val presenter = goodsCardState
        val holder = rememberRetainedHolder()
        GoodsCardFeedbackOverlayHost(
            presenter,
            Modifier.fillMaxSize().trackDisplayDefaults(presenter, holder, remember(presenter) { GoodsCardDisplayCallback(presenter) }),
            onClick = remember(presenter, onClickGoods) { { onClickGoods(item1.item.item.goodsImage, presenter.goodsSno) } },
        )
    }
}
