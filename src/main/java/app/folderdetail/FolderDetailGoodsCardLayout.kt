/*
 * Lays out up to three goods cards side by side in a single row. In selection mode it covers each
 * card with a checkbox overlay that reports taps through the toggle action. The card list and the
 * selected-id set come in as lambdas that are read during composition, so any state they read
 * drives recomposition. Selection is not stored here: a tap only passes the item's goodsSno to
 * onClickGoodsToggle. The checkbox then shows whatever set the caller's lambda returns afterwards.
 */
package app.folderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.folder.actions.ToggleSelectionAction
import app.folder.ui.SelectionCheckbox
import app.goods.card.renderGoodsCard
import app.ui.clickableThrottle
import io.sentry.compose.SentryModifier
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier.sentryTag

object FolderDetailGoodsCardLayout {

    @JvmStatic
    @Composable
    fun renderGoodsCards(
        getGoodsCardStateList: () -> List<GoodsItemPresenter>,
        isSelectionMode: Boolean,
        getSelectedGoodsSnoSet: () -> Set<Long>,
        onClickGoodsToggle: ToggleSelectionAction,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = Modifier.sentryTag("FolderDetailGoodsCardLayout").then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. 3개 아이템 고정된 Row
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Always emits exactly three equal-width cells. With a two-item list, the third
                // Box stays empty but still takes its third of the width, and items from index 3
                // on are never shown.
                for (index in 0 until 3) {
                    val currentItem = getGoodsCardStateList().getOrNull(index)

                    // Each cell has weight 1 and fills the row height. Because the row measures at
                    // IntrinsicSize.Max, every cell is as tall as the tallest card.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (currentItem != null) {
                            // 상품카드
                            // In selection mode the overlay below takes the card's clicks.
                            renderGoodsCard(currentItem, Modifier, false, false, false, false, !isSelectionMode, null, null, null)

                            // 선택모드일 때 클릭 오버레이 추가
                            if (isSelectionMode) {
                                // Keyed on the item, so a different item in this slot gets a fresh
                                // derived value. The boolean is recomputed when snapshot state
                                // read through the set lambda changes, and only a membership
                                // change for this goodsSno flips it.
                                val isSelected by remember(currentItem) {
                                    derivedStateOf { getSelectedGoodsSnoSet().contains(currentItem.goodsSno) }
                                }
                                // matchParentSize sizes the overlay to the Box after the card has
                                // set the Box's size, so the tap area covers the whole card
                                // without making the cell taller.
                                SelectionCheckbox(
                                    heightRatio = currentItem.render.data.image.ratio,
                                    modifier = Modifier
                                        .matchParentSize()
                                        .clickableThrottle(true) {
                                            // The overlay never flips isSelected itself. The
                                            // checkmark changes only once the set returned by
                                            // getSelectedGoodsSnoSet gains or drops this goodsSno.
                                            onClickGoodsToggle.invoke(currentItem.goodsSno)
                                        },
                                    selected = isSelected
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
