/*
 * Feeds the untyped list, unchanged and unfiltered, into the two-image market carousel.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import banner.TwoImageMarketCarousel

internal val ListBlockContent: @Composable (List<Any>) -> Unit = { item ->
    TwoImageMarketCarousel(item)
}
