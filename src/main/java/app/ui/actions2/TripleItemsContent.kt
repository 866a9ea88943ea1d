/*
 * Lays out up to three goods cards side by side in one row, spaced 2dp apart on the theme
 * background, with display tracking on the whole row. Each slot reads its position with getOrNull.
 * A list shorter than three therefore passes null for the missing slots, and a longer list shows
 * only its first three items. The row's height is set to the largest intrinsic height among its
 * children.
 */
package app.ui.actions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ui2.AppTheme
import app.flipcard.ui.FlipCardListContent
import app.flipcard.ui.RunAllActionsLambda as TripleDisplayHandler
import commerce.goods.GoodsItemPresenter

@Composable
operator fun List<GoodsItemPresenter>.invoke() {
    // The display handler is remembered per list, so it is created again only when a different
    // list is shown.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = 0.dp)
            .trackDisplayDefaults(
                key = this,
                state = RetainedHolderProvider.retainedHolder(),
                onDisplay = remember(this) { TripleDisplayHandler(this) },
            ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Slots read indexes 0, 1 and 2 in order. For example, a two-item list fills the first two
        // slots, and the third call receives null.
        with(FlipCardListContent) { renderCard(cardItem = this@invoke.getOrNull(0), selected = false) }
        with(FlipCardListContent) { renderCard(cardItem = this@invoke.getOrNull(1), selected = false) }
        with(FlipCardListContent) { renderCard(cardItem = this@invoke.getOrNull(2), selected = false) }
    }
}
