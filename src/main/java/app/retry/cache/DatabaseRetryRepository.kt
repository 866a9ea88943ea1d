/*
 * Room-backed store for per-purchase retry counters in the CachePurchaseRetry table. All writes go
 * through retryCache, which pairs the insert and update adapters declared below. saveRetry and
 * insertAll run it in a transaction via CoroutinesRoom.execute, and upsert and insert both
 * delegate to saveRetry. findRetryRecord reads one row by id on the caller's thread.
 * RetryRepository holds the counting rule and calls these.
 */
package app.retry.cache

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import com.meltatec.feature.berry.database.InAppBillingDatabaseImpl_Impl
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import purchase.cache.CachePurchaseRetry

class DatabaseRetryRepository(
    val inAppBillingDatabase: InAppBillingDatabaseImpl_Impl
) : RetryRepository() {

    /**
     * Room's upsertion adapter runs the insert adapter first and, on a unique-constraint conflict,
     * runs the update adapter for the same entity.
     */
    val retryCache: EntityUpsertionAdapter<CachePurchaseRetry> = EntityUpsertionAdapter(
        CachePurchaseRetryInsertAdapter(inAppBillingDatabase),
        CachePurchaseRetryUpdateAdapter(inAppBillingDatabase)
    )

    override suspend fun saveRetry(cachePurchaseRetry: CachePurchaseRetry) {
        // The true flag makes Room run the callable inside a transaction on its coroutine
        // dispatcher.
        androidx.room.CoroutinesRoom.execute(inAppBillingDatabase, true, UpsertRetryCallable(this, cachePurchaseRetry))
    }

    override suspend fun upsert(entity: CachePurchaseRetry) = saveRetry(entity)

    override suspend fun insert(entity: CachePurchaseRetry) = saveRetry(entity)

    override suspend fun insertAll(entities: List<CachePurchaseRetry>) {
        // All rows share one transaction, so one failing upsert skips setTransactionSuccessful and
        // endTransaction rolls back the whole list.
        androidx.room.CoroutinesRoom.execute(inAppBillingDatabase, true, Callable {
            inAppBillingDatabase.beginTransaction()
            try {
                retryCache.upsert(entities)
                inAppBillingDatabase.setTransactionSuccessful()
            } finally {
                inAppBillingDatabase.endTransaction()
            }
        })
    }

    override fun findRetryRecord(purchaseId: String): CachePurchaseRetry? {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CachePurchaseRetry WHERE id=? LIMIT 1", 1)
        statement.bindString(1, purchaseId)
        // Room throws here if a suspending transaction is active on this thread, because this read
        // blocks its caller.
        inAppBillingDatabase.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(inAppBillingDatabase, statement, false, null)
        try {
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val retryCountIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "retryCount")
            // LIMIT 1 gives at most one row; no row yields null, which RetryRepository treats as a
            // count of 0.
            return if (cursor.moveToFirst()) {
                CachePurchaseRetry(cursor.getString(idIndex), cursor.getInt(retryCountIndex))
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

class CachePurchaseRetryInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<CachePurchaseRetry>(database) {
    /**
     * Plain INSERT without OR REPLACE, so a duplicate key fails, and that failure is what lets the
     * upsertion adapter fall back to the update.
     */
    override fun createQuery(): String = "INSERT INTO `CachePurchaseRetry` (`id`,`retryCount`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: CachePurchaseRetry) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.retryCount.toLong())
    }
}

class CachePurchaseRetryUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<CachePurchaseRetry>(database) {
    override fun createQuery(): String = "UPDATE `CachePurchaseRetry` SET `id` = ?,`retryCount` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CachePurchaseRetry) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.retryCount.toLong())
        // The id fills both the SET and WHERE placeholders, so the row keeps its key and only
        // retryCount changes.
        statement.bindString(3, entity.id)
    }
}

/** Upserts one retry record inside a transaction. */
class UpsertRetryCallable(
    private val dao: DatabaseRetryRepository,
    private val entity: CachePurchaseRetry,
) : Callable<Unit> {
    override fun call() {
        val database = dao.inAppBillingDatabase
        database.beginTransaction()
        try {
            dao.retryCache.upsert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
