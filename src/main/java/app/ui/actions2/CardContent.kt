/*
 * Renders a goods list view as a card carousel with a plain modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.goods.carousel.GoodsListView
import app.goods2.GoodsCardCarousel

@Composable
operator fun GoodsListView.invoke() {
    GoodsCardCarousel(item = this, modifier = Modifier)
}
