package goodscard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.goods.card.GoodsCardFeedbackOverlay
import app.goods.card.ListStateHolder
import commerce.goods.GoodsItemPresenter

/**
 * A grid goods card with a slot drawn over it ([topEndSlot], in a box the card's size, such as a
 * check mark aligned to its top end). Cards that share [rowHeightState] line up to the tallest of
 * them; [focusOutlineWhenSelected] draws the card in its selected look. The card itself takes no
 * taps (no goods detail, no long press): they are left to [modifier].
 */
@Composable
fun GoodsCardLayout(
    presenter: GoodsItemPresenter,
    modifier: Modifier,
    focusOutlineWhenSelected: Boolean,
    rowHeightState: ListStateHolder,
    topEndSlot: @Composable BoxScope.() -> Unit,
) {
    GoodsCardFeedbackOverlay(
        presenter = presenter,
        modifier = modifier,
        isSelected = focusOutlineWhenSelected,
        isDisabled = false,
        isAd = false,
        hasBadge = false,
        showFeedback = false,
        affiliateClick = rowHeightState,
        onClick = null,
        overlayContent = topEndSlot,
        footerContent = null,
    )
}
