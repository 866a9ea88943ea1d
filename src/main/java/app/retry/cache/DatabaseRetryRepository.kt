package app.retry.cache

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import com.meltatec.feature.berry.database.InAppBillingDatabaseImpl_Impl
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import purchase.cache.CachePurchaseRetry

class DatabaseRetryRepository(
    val inAppBillingDatabase: InAppBillingDatabaseImpl_Impl
) : RetryRepository() {

    /**
     * Pairs an insert adapter with an update adapter for CachePurchaseRetry rows.
     */
    val retryCache: EntityUpsertionAdapter<CachePurchaseRetry> = EntityUpsertionAdapter(
        CachePurchaseRetryInsertAdapter(inAppBillingDatabase),
        CachePurchaseRetryUpdateAdapter(inAppBillingDatabase)
    )

    /**
     * Runs UpsertRetryCallable against inAppBillingDatabase; it is suspending.
     */
    override suspend fun saveRetry(cachePurchaseRetry: CachePurchaseRetry) =
        androidx.room.CoroutinesRoom.execute(inAppBillingDatabase, true, UpsertRetryCallable(this, cachePurchaseRetry))

    override fun findRetryRecord(purchaseId: String): CachePurchaseRetry? {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CachePurchaseRetry WHERE id=? LIMIT 1", 1)
        // The id is bound as parameter 1, not joined into the SQL text.
        statement.H(1, purchaseId)
        inAppBillingDatabase.o()
        val cursor: Cursor = androidx.room.util.query(inAppBillingDatabase, statement, false, null)
        try {
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val retryCountIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "retryCount")
            // An empty cursor yields null, which makes the caller start from count 0.
            return if (cursor.moveToFirst()) {
                CachePurchaseRetry(cursor.getString(idIndex), cursor.getInt(retryCountIndex))
            } else {
                null
            }
        } finally {
            // The cursor and statement are released even when reading a column throws.
            cursor.close()
            statement.i()
        }
    }
}
