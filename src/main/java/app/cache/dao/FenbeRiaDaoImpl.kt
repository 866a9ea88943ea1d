/*
 * Room-backed implementation of the goods like cache. Writes run as suspending write transactions
 * through CoroutinesRoom.execute. The single-row lookup by goodsSno becomes a Flow that Room
 * re-queries whenever the CacheFenbeRia table changes.
 */
package app.cache.dao

import android.database.Cursor
import app.cache3.CacheFenbeRia
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class FenbeRiaDaoImpl(@JvmField val database: RoomDatabase) : FenbeRiaDao() {
    /**
     * Pairs an insert adapter with an update adapter; Room's upsertion adapter tries the insert
     * and falls back to an update on a unique-key conflict.
     */
    @JvmField
    val fenbeRiaInserter: EntityUpsertionAdapter<CacheFenbeRia> =
        EntityUpsertionAdapter(FenbeRiaInsertAdapter(database), FenbeRiaUpdateAdapter(database))

    override suspend fun insert(entity: CacheFenbeRia) {
        CoroutinesRoom.execute(database, true, InsertFenbeRiaCallable(this, entity))
    }

    override suspend fun upsert(entity: CacheFenbeRia) = insert(entity)

    override suspend fun insertAll(entities: List<CacheFenbeRia>) {
        // The list is copied before it is handed to the callable, so later changes to the caller's
        // list do not affect the write.
        CoroutinesRoom.execute(database, true, InsertFolderListCallable(this, ArrayList(entities)))
    }

    override fun queryGoodsLikes(goodsSno: Long): Flow<CacheFenbeRia?> {
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheFenbeRia WHERE goodsSno=?", 1)
        statement.bindLong(1, goodsSno)
        val tables = arrayOf("CacheFenbeRia")
        val callable = object : Callable<CacheFenbeRia?> {
            override fun call(): CacheFenbeRia? {
                val cursor: Cursor = androidx.room.util.query(database, statement, false, null)
                var result: CacheFenbeRia? = null
                try {
                    val goodsSnoIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "goodsSno")
                    val folderSnoIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "folderSno")
                    val isLikedIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "isLiked")
                    // At most one row is read; an empty result yields null
                    if (cursor.moveToFirst()) {
                        val goodsSnoValue = cursor.getLong(goodsSnoIndex)
                        // folderSno is nullable in the table, so a SQL NULL is mapped to null
                        // rather than read with getLong.
                        val folderSnoValue: Long? =
                            if (cursor.isNull(folderSnoIndex)) null else cursor.getLong(folderSnoIndex)
                        // isLiked is stored as an integer, and any nonzero value counts as true.
                        val isLikedValue = cursor.getInt(isLikedIndex) != 0
                        result = CacheFenbeRia(goodsSnoValue, folderSnoValue, isLikedValue)
                    }
                } finally {
                    cursor.close()
                }
                return result
            }

            // The same query is reused on every re-run of the flow, so it is released only when
            // the callable itself is finalized, not after each call.
            fun finalize() {
                statement.release()
            }
        }
        return androidx.room.CoroutinesRoom.createFlow(database, false, tables, callable)
    }
}
