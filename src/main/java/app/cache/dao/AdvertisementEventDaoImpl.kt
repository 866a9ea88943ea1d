package app.cache.dao

import android.os.CancellationSignal
import app.cache3.AdvertisementEvent
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl

class AdvertisementEventDaoImpl(val database: CoreDatabaseImpl_Impl) : AdvertisementEventDao() {
    /**
     * Statements and the adapter are built once per DAO and reused by every callable, which
     * receives this DAO to reach them.
     */
    val insertAdapter = AdvertisementEventInsertAdapter(database)
    val deleteEventStatement = DeleteEventStatement(database)
    val deleteAllEventsStatement = DeleteAllEventsStatement(database)
    val deleteEventsUpToStatement = DeleteEventsUpToStatement(database)

    override suspend fun deleteEvent(sno: Long) =
        androidx.room.CoroutinesRoom.execute(database, true, DeleteEventCallable(this, sno))

    override suspend fun deleteAllEvents() =
        androidx.room.CoroutinesRoom.execute(database, true, DeleteAllEventsCallable(this))

    override suspend fun deleteEventsUpTo(sno: Long) =
        androidx.room.CoroutinesRoom.execute(database, true, DeleteEventsUpToCallable(this, sno))

    override suspend fun insertEvent(event: AdvertisementEvent) =
        androidx.room.CoroutinesRoom.execute(database, true, InsertEventCallable(this, event))

    override suspend fun loadEvents(): List<AdvertisementEvent> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheAdvertisementEvent", 0)
        // A fresh signal per load keeps cancelling one query from affecting another.
        val signal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, signal, LoadEventsCallable(this, query))
    }
}
