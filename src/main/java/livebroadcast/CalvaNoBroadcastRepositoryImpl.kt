/*
 * Backs the story repository with a CalvaNoBroadcastAPI service made by the delegated
 * ApiProvider's createService. Each method forwards one call for a broadcast number; goods and
 * coupon lists go out as single-key maps, and the two reads unwrap or convert their responses.
 */
package livebroadcast

import com.meltatec.feature.ralnenia_live_broadcast.data.api.CalvaNoBroadcastAPI
import com.meltatec.feature.ralnenia_live_broadcast.data.dao.toDomain
import network.ApiProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import story.repository.StoryRepository

class CalvaNoBroadcastRepositoryImpl(
    private val apiProvider: ApiProvider
) : StoryRepository, ApiProvider by apiProvider {

    /**
     * Built once at construction and shared by every method, so apiProvider must be usable by
     * then.
     */
    private val api = createService(CalvaNoBroadcastAPI::class.java)

    override suspend fun addGoods(broadcastSno: Long, goodsList: List<Long>) {
        api.addGoods(broadcastSno, mapOf("goods_sno_list" to goodsList))
    }

    override suspend fun removeGoods(broadcastSno: Long, goodsIds: List<Long>) {
        api.removeGoods(broadcastSno, mapOf("goods_sno_list" to goodsIds))
    }

    /**
     * Returns only the response's goodsList.
     */
    override suspend fun getRegisteredGoods(broadcastSno: Long) =
        api.getRegisteredGoods(broadcastSno).goodsList

    override suspend fun registerCoupons(broadcastSno: Long, couponIds: List<Long>) {
        api.registerCoupons(broadcastSno, mapOf("coupon_sno_list" to couponIds))
    }

    override suspend fun startBroadcast(broadcastSno: Long, facebookPosted: Boolean) {
        api.startBroadcast(broadcastSno, facebookPosted)
    }

    override suspend fun endBroadcast(broadcastSno: Long) {
        api.endBroadcast(broadcastSno)
    }

    /**
     * title may be null and is passed through unchanged.
     */
    override suspend fun getCoupons(broadcastSno: Long, title: String?) =
        api.getCoupons(broadcastSno, title).toDomain()
}
