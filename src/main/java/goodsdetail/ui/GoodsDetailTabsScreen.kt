package goodsdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import affiliate.viewmodel.GoodsShareViewModel
import affiliate.viewmodel.MarketViewModel
import affiliate.viewmodel.RelatedGoodsViewModel
import app.delivery.ui3.GoodsAwardLayout
import app.delivery.ui3.GoodsDetailImageSlider
import app.delivery.ui3.GoodsDetailMarketSimpleLayout
import app.delivery.ui3.GoodsPriceInfoContent
import app.delivery.ui3.ShareButtonLayout
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering

/**
 * The goods information above the tabs: the cover slider ([coverState]: the goods' covers, then its similar goods,
 * whose "more" opens their list), the market, the goods name and its price.
 * Nothing is drawn until the view model has the goods' first rendering. Once the detail has loaded,
 * the market is the market row with its favourite heart ([marketState]). The price row ends with the
 * first commit's share button ([shareState]); below it, the goods' first award ([awardState]) opens its awards.
 */
@Composable
fun GoodsDetailTabsScreen(
    screenState: State<GoodsFirstRendering?>,
    detailState: State<GoodsDetail?>,
    marketState: State<MarketViewModel?>,
    shareState: GoodsShareViewModel,
    awardState: State<GoodsAward?>,
    onClickAwards: () -> Unit,
    coverState: RelatedGoodsViewModel,
) {
    val rendering = screenState.value ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        val covers by coverState.combinedState.collectAsStateWithLifecycle()
        val onClickMore = remember(coverState) { SimilarGoodsMoreClickHandler(coverState) }
        val onDisplaySimilarGoods = remember(coverState) { RelatedGoodsViewHandler(coverState) }
        // The first commit's slider; the image viewer, virtual fitting and thumbnail labels it can join exist nowhere (the
        // first commit's older header's goodshandler.*).
        GoodsDetailImageSlider(
            getCovers = { covers }, onClickImage = {}, onClickMoreSimilarGoods = onClickMore,
            onDisplayCoverSimilarGoods = onDisplaySimilarGoods, path = null, onClickVirtualFitting = {},
            getThumbnailLabels = { emptyList() }, hasPlayedThumbnailLabels = { true },
            isAppBarAtTop = { true }, isAppBarScrolling = { false }, onThumbnailLabelsPlayStarted = {},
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
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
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
                Spacer(modifier = Modifier.weight(1f))
                ShareButtonLayout(count = shareState.state.collectAsStateWithLifecycle().value.toInt(), onClick = { shareState.refresh() })
            }
        }
        awardState.value?.let { GoodsAwardLayout(award = it, onClick = onClickAwards) }
    }
}
