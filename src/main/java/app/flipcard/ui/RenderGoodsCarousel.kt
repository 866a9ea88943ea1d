package app.flipcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.goods.carousel.GoodsCarousel
import commerce.goods.GoodsItemPresenter

/**
 * The goods cards of a carousel section (its items as the goods card mapper made them) in
 * [rowCount] rows; no carousel draws an empty row.
 */
@Composable
fun renderGoodsCarousel(getCarousel: () -> GoodsCarousel?, rowCount: Int, modifier: Modifier = Modifier) {
    GoodsCardCarousel(
        getGoodsItems = { getCarousel()?.itemList.orEmpty().filterIsInstance<GoodsItemPresenter>() },
        rowCount = rowCount,
        modifier = modifier,
    )
}
