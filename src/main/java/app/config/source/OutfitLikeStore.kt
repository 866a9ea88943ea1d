package app.config.source

import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import app.functions.g_2

interface OutfitLikeStore {
    suspend fun removeOutfitLikeById(id: Long)

    suspend fun saveOutfitLikes(likes: List<OutfitLike>)

    /**
     * The only non-suspending member; fetchOutfitLike may return null for an id.
     */
    fun observeOutfitLike(id: Long): g_2<OutfitLike>

    suspend fun fetchOutfitLike(id: Long): OutfitLike?
}
