package app.repository

import com.meltatec.feature.commerce.domain.dto.GoodsAdvertisementInfo
import app.coroutines.context.w2_2

interface GoodsAdvertisementStore {
    fun advertisementFlow(): w2_2

    fun addAdvertisement(info: GoodsAdvertisementInfo)

    fun selectAdvertisement(goodsId: Long?, advertisementId: Long?)

    fun updateAdvertisement(info: GoodsAdvertisementInfo)

    fun removeAdvertisement(info: GoodsAdvertisementInfo)

    fun markAdvertisementViewed(info: GoodsAdvertisementInfo)

    /**
     * clear is the only suspending member, so it must be called from a coroutine.
     */
    suspend fun clear()
}
