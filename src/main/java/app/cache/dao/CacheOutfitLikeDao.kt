package app.cache.dao

import app.cache.outfit.CacheOutfitLike
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import dbsupport.RoomCoroutineHelper
import dbsupport.RoomStatement
import dbsupport.UpsertAdapter
import kotlinx.coroutines.flow.Flow

class CacheOutfitLikeDao(
    val gateway: CoreDatabaseImpl_Impl,
) : OutfitLikeDao() {
    val upsertAdapter = UpsertAdapter<CacheOutfitLike>(
        OutfitLikeInsertAdapter(gateway),
        OutfitLikeUpdateAdapter(gateway),
    )

    override suspend fun upsert(outfitLike: CacheOutfitLike): Long =
        RoomCoroutineHelper.call<Long>(gateway, InsertOutfitLikeCallable(this, outfitLike))

    override suspend fun insertAll(outfitLike: ArrayList<CacheOutfitLike>): LongArray =
        RoomCoroutineHelper.call<LongArray>(gateway, InsertOutfitListCallable(this, outfitLike))

    override fun queryOutfitLikes(sno: Long): Flow<CacheOutfitLike?> {
        // One bind argument; SQLite bind indexes start at 1.
        val statement = RoomStatement.of(1, "SELECT * FROM CacheOutfitLike WHERE outfitSno=?")
        statement.bindLong(1, sno)
        // Re-runs the query whenever CacheOutfitLike is invalidated, emitting null while no row
        // matches sno.
        return RoomCoroutineHelper.createFlow(
            gateway,
            arrayOf("CacheOutfitLike"),
            FindOutfitLikeCallable(this, statement),
        )
    }
}
