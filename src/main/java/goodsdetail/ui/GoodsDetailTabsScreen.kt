package goodsdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import affiliate.viewmodel.MarketViewModel
import app.delivery.ui3.GoodsDetailMarketSimpleLayout
import app.delivery.ui3.GoodsPriceInfoContent
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering

/**
 * The goods information above the tabs: the cover image, the market, the goods name and its price.
 * Nothing is drawn until the view model has the goods' first rendering. Once the detail has loaded,
 * the market is the market row with its favourite heart ([marketState]).
 */
@Composable
fun GoodsDetailTabsScreen(
    screenState: State<GoodsFirstRendering?>,
    detailState: State<GoodsDetail?>,
    marketState: State<MarketViewModel?>,
) {
    val rendering = screenState.value ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        AsyncImage(
            model = rendering.coverImage,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            contentDescription = rendering.goodsName,
            contentScale = ContentScale.Crop,
        )
        val detail = detailState.value
        if (detail != null) {
            GoodsDetailMarketSimpleLayout(
                rendering = rendering,
                isWishlisted = detail.componentVisibility?.beautyComponent?.market ?: false,
                icon = detail.storeCategoryIcon,
                imageLoader = marketState.value,
                isLoading = detail.goods.market.garneRixBroadcastSno != null,
            )
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            if (detail == null) {
                rendering.marketName?.let { Text(text = it, style = AppTypography.marketNameStyle, color = AppColors.subText) }
            }
            GoodsPriceInfoContent(rendering)
            Row(modifier = Modifier.padding(top = 8.dp)) {
                // The rate is shown only when the goods is sold below its original price.
                if (rendering.discountRate > 0) {
                    Text(text = "${rendering.discountRate}%", style = AppTypography.priceStyle, color = AppColors.discount,
                        modifier = Modifier.padding(end = 4.dp))
                }
                rendering.price?.let { Text(text = "%,d원".format(it), style = AppTypography.priceStyle) }
                rendering.originalPrice?.takeIf { it != rendering.price }?.let {
                    Text(text = "%,d원".format(it), style = AppTypography.marketNameStyle, color = AppColors.subText,
                        textDecoration = TextDecoration.LineThrough, modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
    }
}
