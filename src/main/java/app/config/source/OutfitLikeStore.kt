package app.config.source

import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import kotlinx.coroutines.flow.Flow

interface OutfitLikeStore {
    suspend fun removeOutfitLikeById(id: Long)

    suspend fun saveOutfitLikes(likes: List<OutfitLike>)

    /**
     * The only non-suspending member; fetchOutfitLike may return null for an id.
     */
    fun observeOutfitLike(id: Long): Flow<OutfitLike>

    suspend fun fetchOutfitLike(id: Long): OutfitLike?
}
