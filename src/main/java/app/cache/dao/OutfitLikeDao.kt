/*
 * Caches outfit like state and exposes it as a stream, in the same way as the goods like cache.
 * Writes build CacheOutfitLike rows with outfitSno and isLiked and pass them to the inherited
 * insert or insertAll. observeOutfitLikes maps the nullable rows from queryOutfitLikes to
 * OutfitLike.
 */
package app.cache.dao

import app.cache.outfit.CacheOutfitLike
import app.config.source.OutfitLikeStore
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import database.EntityDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged

abstract class OutfitLikeDao : EntityDao<CacheOutfitLike>(), OutfitLikeStore {

    /**
     * Records the outfit as liked in the cache through the same insertFenbeRia write used for
     * goods.
     */
    override suspend fun fetchOutfitLike(outfitSno: Long) {
        // Writes a CacheOutfitLike row with isLiked true through the inherited insert.
        insert(CacheOutfitLike(outfitSno = outfitSno, isLiked = true))
    }

    override suspend fun removeOutfitLike(outfitSno: Long) {
        // An unlike is stored as a row with isLiked false, not as a deletion.
        insert(CacheOutfitLike(outfitSno = outfitSno, isLiked = false))
    }

    override suspend fun saveOutfitLikes(list: List<OutfitLike>) {
        insertAll(
            list.map {
                with (it) {
                    CacheOutfitLike(
                        outfitSno = outfitSno,
                        isLiked = isLiked
                    )
                }
            }
        )
    }

    override fun observeOutfitLikes(outfitSno: Long): Flow<OutfitLike> {
        // Absent rows are skipped, and distinctUntilChanged below suppresses consecutive equal
        // OutfitLike values.
        val likes = queryOutfitLikes(outfitSno).filterNotNull()
        return (
            object : Flow<OutfitLike> {
                override suspend fun collect(collector: FlowCollector<OutfitLike>) {
                    // Each cached row is emitted as a domain like
                    likes.collect(object : FlowCollector<CacheOutfitLike> {
                        override suspend fun emit(value: CacheOutfitLike) {
                            collector.emit(
                                with (value) {
                                    OutfitLike(
                                        outfitSno = this.outfitSno,
                                        isLiked = isLiked
                                    )
                                }
                            )
                        }
                    })
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * Implementations supply the row lookup; it may emit null, which observeOutfitLikes filters
     * out.
     */
    abstract fun queryOutfitLikes(outfitSno: Long): Flow<CacheOutfitLike?>
}
