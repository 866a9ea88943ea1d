package repository

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalculation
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

    /** Applies the chosen discounts to the goods' price. */
    suspend fun mergeViews(goodsNo: Long, params: List<GoodsDetailDiscountCalcRequestParam>): GoodsDetailDiscountCalculation

    /** The outfits that use the goods; their bookmark and like states are stored in [scope]. */
    suspend fun sendViews(goodsSno: Long, scope: CoroutineScope): List<LoggableItem<GoodsRelatedOutfits>>
}
