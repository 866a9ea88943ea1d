package app.config.source

import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import kotlinx.coroutines.flow.Flow

interface OutfitLikeStore {
    /** Stores the outfit as not liked. */
    suspend fun removeOutfitLike(outfitSno: Long)

    suspend fun saveOutfitLikes(list: List<OutfitLike>)

    /**
     * The only non-suspending member.
     */
    fun observeOutfitLikes(outfitSno: Long): Flow<OutfitLike>

    /** Stores the outfit as liked. */
    suspend fun fetchOutfitLike(outfitSno: Long)
}
