package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import app.cache3.CacheAdvertisementEvent

/** The ad event buffer's Room DAO (CacheAdvertisementEvent table). */
class AdvertisementEventDao(@JvmField val database: RoomDatabase) : AdEventBatcher() {
    /**
     * Statements and the adapter are built once per DAO and reused by every callable, which
     * receives this DAO to reach them.
     */
    @JvmField val couponDao = AdvertisementEventInsertAdapter(database)
    /** DELETE FROM CacheAdvertisementEvent */
    @JvmField val outfitDao = AdvertisementEventDeleteAllStatement(database)
    /** DELETE ... WHERE id <= ? */
    @JvmField val componentDao = AdvertisementEventDeleteUpToStatement(database)
    /** Keeps the newest rows: DELETE ... WHERE id NOT IN (... ORDER BY id DESC LIMIT ?) */
    @JvmField val goodsDao = AdvertisementEventTrimStatement(database)

    override suspend fun deleteAllEvents() {
        CoroutinesRoom.execute(database, true, ClearOutfitLikeCallable(this))
    }

    override suspend fun deleteEventsUpTo(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteOutfitLikeCallable(this, id))
    }

    /** Keeps only the newest [count] events. */
    override suspend fun fetchById(count: Long) {
        CoroutinesRoom.execute(database, true, DeleteOutfitLikeByIdCallable(this, count))
    }

    override suspend fun insertEvent(event: CacheAdvertisementEvent) {
        CoroutinesRoom.execute(database, true, InsertAdvertisementEventCallable(this, event))
    }

    override suspend fun loadEvents(): List<CacheAdvertisementEvent> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheAdvertisementEvent", 0)
        // A fresh signal per load keeps cancelling one query from affecting another.
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, AdvertisementEventSelectCallable(this, query))
    }
}
