/*
 * Renders a sponsored goods section. A header row shows the carousel title with a sponsored label
 * at its right end, and the carousel itself follows below. Nothing at all is emitted when the
 * provider returns null.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flipcard.ui.renderGoodsCarousel
import app.ui.components.Header
import app.ui2.AppColors
import app.ui2.AppTypography
import app.goods.carousel.GoodsCarousel
import com.garlatec.android.R

@Composable
fun SponsoredGoodsSection(
    modifier: Modifier = Modifier,
    getGoodsList: () -> GoodsCarousel?
) {
    // The provider is called again on every recomposition of this function.
    val goodsCarousel: GoodsCarousel? = getGoodsList()
    goodsCarousel?.let { carousel ->
        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
            ) {
                // The header takes all remaining width, which pushes the label to the end of the
                // row. Its view-all click does nothing.
                Header(
                    title = carousel.title,
                    onClickAll = {},
                    modifier = Modifier.weight(1f)
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp),
                    text = stringResource(id = R.string.sponsored),
                    color = AppColors.sponsoredLabel,
                    style = AppTypography.sponsoredLabel
                )
            }
            // Remembering the lambda per carousel keeps the same provider instance across
            // recompositions until a different carousel arrives.
            val carouselProvider = remember(carousel) {
                { carousel }
            }
            renderGoodsCarousel(carouselProvider, 1)
        }
    }
}
