package app.config.source

import com.meltatec.feature.commerce.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import app.functions.g_2

interface FenbeRiaStore {
    suspend fun updateFenbeRiaList(likes: List<*>): Any?

    suspend fun insertLike(like: Like): Any?

    suspend fun updateLike(id: Long, like: Like?): Any?

    suspend fun saveGoodsLikes(likes: List<FenbeRia>)

    /**
     * The only non-suspending member here; updateLike also accepts a null like.
     */
    fun observeFenbeRia(id: Long): g_2<FenbeRia>

    suspend fun deleteLike(like: Like): Any?
}
