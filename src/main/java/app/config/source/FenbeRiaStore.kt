package app.config.source

import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import kotlinx.coroutines.flow.Flow

interface FenbeRiaStore {
    suspend fun updateFenbeRiaList(likes: List<*>): Any?

    suspend fun insertLike(like: Like): Any?

    suspend fun updateLike(id: Long, like: Like?): Any?

    suspend fun saveGoodsLikes(likes: List<FenbeRia>)

    /**
     * The only non-suspending member here; updateLike also accepts a null like.
     */
    fun observeFenbeRia(id: Long): Flow<FenbeRia>

    suspend fun deleteLike(like: Like): Any?
}
