/*
 * Renders a SortingGoodsItem as a SortingGoodsList that shows the sort title and the selected
 * option, and tapping it calls onClickSorting on the item.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.SortingGoodsItem
import app.textfield.SortingGoodsList
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

internal object SortingHeaderBlock {
    @Composable
    operator fun invoke(item: SortingGoodsItem) {
        Modifier.sentryTag("<anonymous>")
        SortingGoodsList(
            modifier = Modifier.sentryTag("SortingGoodsList").then(Modifier),
            title = item.item.title,
            selectedItemText = item.item.selectedItemText,
            onClick = item::onClickSorting,
        )
    }
}
