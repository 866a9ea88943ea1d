/*
 * Declares synchronous add, update, remove, select and viewed-marking of GoodsAdvertisementInfo,
 * plus a suspending clear.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import kotlinx.coroutines.Job

interface GoodsAdvertisementStore {
    /**
     * Returns a Job, so callers can cancel or join the started work.
     */
    fun advertisementFlow(): Job

    fun addAdvertisement(info: GoodsAdvertisementInfo)

    /**
     * Both ids are nullable.
     */
    fun selectAdvertisement(goodsId: Long?, advertisementId: Long?)

    fun updateAdvertisement(info: GoodsAdvertisementInfo)

    fun removeAdvertisement(info: GoodsAdvertisementInfo)

    fun markAdvertisementViewed(info: GoodsAdvertisementInfo)

    suspend fun clear()
}
