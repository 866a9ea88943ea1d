/*
 * Shows the untyped list, unfiltered and uncast, in the three-image market carousel.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import banner.ThreeImageMarketCarouselLayout

internal val ListContent2: @Composable (List<Any>) -> Unit = { item ->
    ThreeImageMarketCarouselLayout.ThreeImageMarketCarousel(list = item)
}
