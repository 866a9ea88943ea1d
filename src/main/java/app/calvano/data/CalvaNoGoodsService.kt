package app.calvano.data

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom

/**
 * Every call returns Any?, so callers must cast the result to the type they expect.
 */
interface CalvaNoGoodsService {
    suspend fun fetchLiveInfo(): Any?

    suspend fun fetchLiveGoods(
        liveId: Long,
    ): Any?

    suspend fun searchGoods(
        liveId: Long,
        size: Long?,
        cursor: String?,
        query: String?,
        from: CalvaNoGoodsSearchFrom,
    ): Any?

    suspend fun fetchGoodsCount(
        liveId: Long,
    ): Any?
}
