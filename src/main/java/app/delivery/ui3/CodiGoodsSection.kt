/*
 * Renders a titled goods carousel section, or nothing at all when the supplier returns null. The
 * header gets a more button only for long lists, and the carousel receives the same data.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flipcard.ui.renderGoodsCarousel
import app.goods.carousel.GoodsCarousel
import app.section.showSectionHeader

@Composable
fun CodiGoodsSection(
    getCodiGoodsList: () -> GoodsCarousel?,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    val codiGoods = getCodiGoodsList()

    if (codiGoods != null) {
        Column(
            modifier = modifier
        ) {
            // The more button appears only above nine items: 9 items show none, 10 show it.
            val isOverflowing = codiGoods.itemList.size > 9
            showSectionHeader(
                title = codiGoods.title,
                onClickAll = onClickAll,
                modifier = Modifier.padding(vertical = 12.dp),
                showMoreButton = isOverflowing,
                showDivider = true
            )

            renderGoodsCarousel({ codiGoods }, 1)
        }
    }
}
