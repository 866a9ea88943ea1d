/*
 * Builds a composable lambda that draws one goods card in a list. Whether the card can be tapped,
 * and how its top-end checkbox looks, come from two sets of goods sequence numbers. A card can be
 * tapped only when its number is outside selectedSnos and it has no closed reason. Both the tap
 * and the checkbox call onToggle with the card's number.
 */
package app.goods.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import goodscard.GoodsCardLayout
import app.goods.card.ListStateHolder
import commerce.goods.GoodsItemPresenter
import app.ui.clickableThrottle

/**
 * Returning a lambda fixes the three sets and the callback for each factory call, while the caller
 * passes the presenter and the row-height holder for each row.
 */
fun goodsCardListItem(
    selectedSnos: Set<Long>,
    onToggle: (Long) -> Unit,
    checkedSnos: Set<Long>
): @Composable (GoodsItemPresenter, ListStateHolder) -> Unit = { cardState, rowHeightState ->
    val goodsSno = cardState.goodsSno
    val selected = goodsSno in selectedSnos
    val soldOut = cardState.render.data.closedReason != null
    // Selected or sold-out cards are not clickable
    val onClick = if (selected || soldOut) null else remember(onToggle, goodsSno) { suspend { onToggle(goodsSno) } }
    val modifier = Modifier.let {
        // When onClick is null the modifier passes through unchanged, so selected and sold-out
        // cards get no click handling at all.
        if (onClick != null) it.clickableThrottle(onClick = onClick) else it
    }.let {
        // Display tracking is added after the click step, so every card is tracked, including
        // selected and sold-out ones.
        it.trackDisplayDefaults(cardState, RetainedHolderProvider.retainedHolder(), cardState::select)
    }

    GoodsCardLayout(
        presenter = cardState,
        modifier = modifier,
        focusOutlineWhenSelected = false,
        rowHeightState = rowHeightState,
        topEndSlot = {
            if (!soldOut) {
                val checked = goodsSno in checkedSnos
                // Keyed on onToggle and goodsSno, so the same lambda is reused across
                // recompositions until either of them changes.
                val onSelectClick = remember(onToggle, goodsSno) { { onToggle(goodsSno) } }
                // For cards in selectedSnos (locked) the check is greyed and takes no taps; the
                // others toggle through it as through the card.
                GoodsSelectCheckbox(checked = checked, enabled = selected, onClick = onSelectClick)
            }
        }
    )
}
