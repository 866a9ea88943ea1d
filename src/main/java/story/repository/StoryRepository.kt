/*
 * Declares suspend calls keyed by broadcastSno for adding, removing and listing registered goods,
 * registering and listing coupons, and starting or ending a broadcast.
 */
package story.repository

import app.coupon2.CalvaNoCouponList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

/**
 * The live broadcast calls of one campaign (CalvaNoBroadcastRepositoryImpl).
 */
interface StoryRepository {
    suspend fun addGoods(broadcastSno: Long, goodsList: List<Long>)

    suspend fun removeGoods(broadcastSno: Long, goodsIds: List<Long>)

    suspend fun getRegisteredGoods(broadcastSno: Long): List<LoggableGoodsItem<GoodsCore>>

    suspend fun registerCoupons(broadcastSno: Long, couponIds: List<Long>)

    suspend fun startBroadcast(broadcastSno: Long, facebookPosted: Boolean)

    suspend fun endBroadcast(broadcastSno: Long)

    /**
     * title is nullable, so callers can fetch coupons without passing one.
     */
    suspend fun getCoupons(broadcastSno: Long, title: String?): CalvaNoCouponList
}
