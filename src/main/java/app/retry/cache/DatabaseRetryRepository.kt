package app.retry.cache

import android.database.Cursor
import b8.f_2
import b8.l_2
import b8.y_2
import com.meltatec.feature.berry.database.InAppBillingDatabaseImpl_Impl
import d8.a_2
import d8.b_2
import purchase.cache.CachePurchaseRetry

class DatabaseRetryRepository(
    val inAppBillingDatabase: InAppBillingDatabaseImpl_Impl
) : RetryRepository() {

    /**
     * Pairs an insert adapter with an update adapter for CachePurchaseRetry rows.
     */
    val retryCache: l_2<CachePurchaseRetry> = l_2(
        CachePurchaseRetryInsertAdapter(inAppBillingDatabase),
        CachePurchaseRetryUpdateAdapter(inAppBillingDatabase)
    )

    /**
     * Runs UpsertRetryCallable against inAppBillingDatabase; it is suspending.
     */
    override suspend fun saveRetry(cachePurchaseRetry: CachePurchaseRetry) =
        f_2.b(inAppBillingDatabase, UpsertRetryCallable(this, cachePurchaseRetry))

    override fun findRetryRecord(purchaseId: String): CachePurchaseRetry? {
        val statement = y_2.e(1, "SELECT * FROM CachePurchaseRetry WHERE id=? LIMIT 1")
        // The id is bound as parameter 1, not joined into the SQL text.
        statement.H(1, purchaseId)
        inAppBillingDatabase.o()
        val cursor: Cursor = b_2.b(inAppBillingDatabase, statement, false)
        try {
            val idIndex = a_2.b(cursor, "id")
            val retryCountIndex = a_2.b(cursor, "retryCount")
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
