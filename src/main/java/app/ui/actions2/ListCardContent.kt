/*
 * Keeps only the DescriptionItem entries of the untyped list, silently dropping the rest, and
 * shows them as description cards.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import banner.DescriptionCarousel

internal val ListCardContent: @Composable (List<Any>) -> Unit = { item ->
    DescriptionCarousel.DescriptionCardCarousel(item = item.filterIsInstance<app.coupon.state2.DescriptionItem>())
}
