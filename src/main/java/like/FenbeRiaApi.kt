package like

import com.meltatec.feature.commerce.domain.dto.goods.GoodsList
import com.meltatec.feature.commerce.domain.dto.goods.GoodsOfVelroTia
import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods

/**
 * The goods repository (com.meltatec.feature.ably.data.impl.GoodsRepository): goods lists with
 * their like states, and the goods open notifications.
 */
interface FenbeRiaApi {
    /** A page of the goods of the liked markets. */
    suspend fun requestFeed(lastSno: Long?, sno: Long?, sort: String?): GoodsOfVelroTia

    /** A page of the goods list; [cidArray] and [offset] are the last goods sno and ranking. */
    suspend fun requestSearch(
        cidArray: Long?,
        offset: Int,
        filterQueryMap: @JvmSuppressWildcards Map<String, Any>,
    ): GoodsList

    /** A page of the goods liked into one folder. */
    suspend fun requestFilteredGoods(
        folderSno: Long,
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: @JvmSuppressWildcards List<Int>?,
    ): LikedGoods

    /** A page of the goods related to [goodsSno] of the list [type]. */
    suspend fun requestList(
        goodsSno: Long,
        type: String,
        page: Long?,
        filterFlag: Boolean?,
        perPage: Int?,
    ): GoodsList

    /** Deletes the goods open notification subscription. */
    suspend fun requestDetail(subscriptionSno: Long)

    /** Subscribes to the goods open notification; the subscription sno. */
    suspend fun requestPage(goodsSno: Long, notificationType: Int): Long
}
