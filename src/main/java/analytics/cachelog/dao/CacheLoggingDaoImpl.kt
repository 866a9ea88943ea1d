/*
 * Backs CacheLoggingDaoBase with Room. Every operation runs through CoroutinesRoom.execute: reads
 * run outside a transaction with a CancellationSignal, and writes run inside one. Each method
 * either builds a RoomSQLiteQuery or uses one of the prepared adapters or queries held in the
 * fields, then hands it, together with this DAO, to a Callable that does the database work.
 */
package analytics.cachelog.dao

import android.os.CancellationSignal
import app.analytics.AblyDeactivationLog
import app.analytics.CacheLogging
import app.analytics.CacheLoggingLongStore
import app.analytics.CacheLoggingStringStore
import com.meltatec.arch.database.converter.MapTypeConverter
import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery

@Suppress("UNCHECKED_CAST")
class CacheLoggingDaoImpl(
    @JvmField public val database: RoomDatabase,
) : CacheLoggingDaoBase() {
    public val converter: MapTypeConverter = MapTypeConverter

    /**
     * Tries the insert adapter first and falls back to the update adapter when the insert hits a
     * uniqueness conflict.
     */
    @JvmField public val deactivationUpsertAdapter: EntityUpsertionAdapter<AblyDeactivationLog> = EntityUpsertionAdapter(
        DeactivationInsertAdapter(database),
        DeactivationUpdateAdapter(database)
    )

    @JvmField public val stringStoreInsertAdapter: StringStoreInsertAdapter = StringStoreInsertAdapter(database)

    @JvmField public val longStoreInsertAdapter: LongStoreInsertAdapter = LongStoreInsertAdapter(database)

    /**
     * InsertEntitiesCallable acquires a single statement from this adapter for a whole multi-entry
     * insert.
     */
    @JvmField public val logInsertAdapter: CacheLogInsertAdapter = CacheLogInsertAdapter(this,database)

    @JvmField public val pruneKeepLatestQuery: PruneKeepLatestQuery = PruneKeepLatestQuery(database)

    @JvmField public val logDeleteAdapter: DeleteByIdQuery = DeleteByIdQuery(database)

    override suspend fun getStringValue(key: String): String? {
        // The key is bound as argument 1. LIMIT 1 caps the result at one row, which
        // QueryFirstStringCallable reads.
        val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT value FROM CacheLoggingStringStore WHERE `key`=? LIMIT 1", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, key)
        // A new signal per call lets cancelling the calling coroutine cancel the running query.
        val cancellationSignal: CancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, QueryFirstStringCallable(this, _statement))
    }

    /**
     * Keeps only the latest [rowId] rows by occurredAt (the capacity limit); the flush trims the
     * buffer with it before sending.
     */
    override suspend fun deleteEntriesBefore(rowId: Long) {
        // Runs as a write inside a transaction, without a cancellation signal, like every write in
        // this class.
        androidx.room.CoroutinesRoom.execute(database, true, KeepLatestCallable(this, rowId))
    }

    override suspend fun getLongValue(key: String): Long? {
        // Same single-row lookup as getStringValue, but against the Long store.
        val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT value FROM CacheLoggingLongStore WHERE `key`=? LIMIT 1", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, key)
        val cancellationSignal: CancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, QueryFirstLongCallable(this, _statement))
    }

    /** Deletes the rows with an id up to [rowId]: processInBatches calls it after a batch was sent. */
    override suspend fun deleteEntriesUpToId(rowId: Long) {
        androidx.room.CoroutinesRoom.execute(database, true, DeleteUpToIdCallable(this, rowId))
    }

    override suspend fun queryDeactivation(): AblyDeactivationLog? {
        // LIMIT 1 means at most one deactivation record comes back, whatever the table holds.
        val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AblylogDeactivation LIMIT 1", 0)
        val cancellationSignal: CancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, QueryDeactivationCallable(this, _statement))
    }

    override suspend fun queryAllEntries(): List<CacheLogging> {
        // Loads the whole table into memory as one list, which processInBatches then splits.
        val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheLogging", 0)
        val cancellationSignal: CancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, QueryAllLogsCallable(this, _statement))
    }

    override suspend fun insertEntries(vararg entries: CacheLogging) {
        // The vararg array is handed over as is. InsertEntitiesCallable inserts every entry inside
        // one transaction, so a failure on any entry rolls back the others.
        androidx.room.CoroutinesRoom.execute(database, true, InsertEntitiesCallable(this, entries))
    }

    override suspend fun insertLongValue(value: CacheLoggingLongStore) {
        // Inserts through InsertLongStoreCallable. setLongValue builds the store entity from the
        // key and a possibly null value.
        androidx.room.CoroutinesRoom.execute(database, true, InsertLongStoreCallable(this, value))
    }

    override suspend fun insertStringValue(value: CacheLoggingStringStore) {
        androidx.room.CoroutinesRoom.execute(database, true, InsertStringStoreCallable(this, value))

    }

    override suspend fun insertDeactivation(value: AblyDeactivationLog) {
        // Only setDeactivation reaches this write.
        androidx.room.CoroutinesRoom.execute(database, true, InsertDeactivationCallable(this, value))

    }
}
