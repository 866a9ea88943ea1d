package repository

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.commerce.domain.dto.goods.RelatedGoodsInfo
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalculation
import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.ably.domain.entity.outfits.GoodsRelatedOutfits
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.CoroutineScope

/**
 * The goods detail screen's repository (implemented by GoodsDetailRepositoryImpl).
 */
interface GoodsDetailRepository {
    /** The goods' basic info, priced with the fixed coupon [fixedCouponSno] when given. */
    suspend fun getGoodsBasic(goodsSno: Long, fixedCouponSno: Long?): GoodsBasic

    /** The goods' detail; [isAd] marks an entry from an advertisement. */
    suspend fun getGoodsDetail(goodsSno: Long, isAd: Boolean): GoodsDetail

    /** The goods' discounts, priced with the fixed coupon [fixedCouponSno] when given. */
    suspend fun getDiscount(goodsSno: Long, fixedCouponSno: Long?): GoodsDetailDiscount

    /** The goods' coupon info for the detail page. */
    suspend fun getDetailCouponInfo(goodsSno: Long): GoodsDetailCoupon

    /** The goods' review summary for the detail page. */
    suspend fun getDetailReviewSummary(goodsSno: Long): GoodsDetailReviewSummary

    /** The awards the goods has won; empty when it has none. */
    suspend fun getAwards(goodsId: Long): List<GoodsAward>

    /** Applies the chosen discounts to the goods' price. */
    suspend fun mergeViews(goodsNo: Long, params: List<GoodsDetailDiscountCalcRequestParam>): GoodsDetailDiscountCalculation

    /** The goods to wear with the goods (their likes are stored). */
    suspend fun getDetailCodiGoodsList(goodsSno: Long): GoodsDetailCodiGoods

    /** The advertised goods related to the goods (their likes are stored). */
    suspend fun getRelatedRecommendAdGoods(goodsSno: Long): RelatedGoodsInfo

    /** The outfits that use the goods; their bookmark and like states are stored in [scope]. */
    suspend fun sendViews(goodsSno: Long, scope: CoroutineScope): List<LoggableItem<GoodsRelatedOutfits>>
}
