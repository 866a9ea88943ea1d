/*
 * Builds analytics parameters for the owner's goods detail by merging goods likes, list, market,
 * review and goods summary params, or returns an empty map while detail or standard data is
 * missing.
 */
package goodsdetail.discount

import app.analytics7.GoodsLikes
import app.analytics7.GoodsSummary
import app.analytics7.ListInfo
import app.analytics7.MarketInfo
import app.analytics7.ReviewSummary
import app.analytics7.mergeAnalyticsParams

internal class GoodsDetailPropertiesFunction(
    private val owner: GoodsDetailDiscountViewModel2
) : Function0<Map<String, Any?>> {

    override fun invoke(): Map<String, Any?> {
        val detailFlow = owner.goodsDetailDom.detailFlow
        // Both values are required; either being null ends early with no params.
        val detail = detailFlow.value ?: return emptyMap()
        val standardFlow = owner.goodsDetailDom.standardFlow
        val standard = standardFlow.value ?: return emptyMap()
        return setOf(
            GoodsLikes(detail.goods),
            ListInfo(standard),
            MarketInfo(standard),
            ReviewSummary(standard),
            GoodsSummary(standard)
        ).mergeAnalyticsParams()
    }
}
