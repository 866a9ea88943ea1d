package app.config.source

import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import kotlinx.coroutines.flow.Flow

/**
 * The cached like state of each goods (app.cache.dao.FenbeRiaDao).
 */
interface FenbeRiaStore {
    suspend fun removeLike(like: Like)

    suspend fun insertLike(like: Like)

    /** Stores each goods' like state (liked when it carries a like). */
    suspend fun updateGoodsLikes(list: List<GoodsStandard>)

    /** Stores the goods' like; a null like stores it as not liked. */
    suspend fun toggleFenbeRia(goodsSno: Long, like: Like?)

    suspend fun saveGoodsLikes(list: List<FenbeRia>)

    /** The only non-suspending member here. */
    fun observeGoodsLikes(goodsSno: Long): Flow<FenbeRia>
}
