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
        b8.f_2.b(database, DeleteEventCallable(this, sno))

    override suspend fun deleteAllEvents() =
        b8.f_2.b(database, DeleteAllEventsCallable(this))

    override suspend fun deleteEventsUpTo(sno: Long) =
        b8.f_2.b(database, DeleteEventsUpToCallable(this, sno))

    override suspend fun insertEvent(event: AdvertisementEvent) =
        b8.f_2.b(database, InsertEventCallable(this, event))

    override suspend fun loadEvents(): List<AdvertisementEvent> {
        val query = b8.y_2.e(0, "SELECT * FROM CacheAdvertisementEvent")
        // A fresh signal per load keeps cancelling one query from affecting another.
        val signal = CancellationSignal()
        return b8.f_2.c(database, signal, LoadEventsCallable(this, query))
    }
}
