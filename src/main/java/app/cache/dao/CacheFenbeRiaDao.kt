/*
 * Implements the folder repository on Room: folder rows are upserted, deleted, cleared and
 * observed, and liked goods numbers are read from or reset in CacheFenbeRia. Writes go through
 * CoroutinesRoom.execute with the transaction flag set, and the inline callables also wrap their
 * work in begin/setSuccessful/end so a throwing step rolls back. Reads bind a pooled
 * RoomSQLiteQuery and hand it to a callable, and the folder read is returned as a Flow.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import app.cache3.CacheFolder
import com.meltatec.arch.database.converter.StringListTypeConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class CacheFenbeRiaDao(
    @JvmField val database: RoomDatabase,
) : FolderRepository() {

    @JvmField val __db: RoomDatabase = database

    @JvmField val converter = StringListTypeConverter

    /**
     * Shared compiled delete used by clearFolders, which acquires it for each call and releases it
     * when done.
     */
    val clearStatement = FolderDeleteAllStatement(database)

    /** DELETE FROM CacheFolder WHERE sno=? */
    @JvmField val fenbeRiaInsertAdapter = CacheFolderDeleteStatement(database)

    /** UPDATE CacheFenbeRia SET isLiked = 0 WHERE folderSno = ? */
    @JvmField val folderUpdateAdapter = FenbeRiaClearStatement(database)

    /**
     * Tries the insert adapter and, on a unique-constraint conflict, runs the update adapter with
     * the same entity instead.
     */
    @JvmField val fenbeRiaFlow = EntityUpsertionAdapter<CacheFolder>(
        CacheFolderInsertAdapter(this, database),
        CacheFolderUpdateAdapter(this, database),
    )

    override suspend fun insertAll(entities: List<CacheFolder>) {
        // The entities are copied into a new ArrayList first, so changes to the caller's list
        // after this call don't alter what is written.
        CoroutinesRoom.execute(database, true, InsertTabListCallable(this, ArrayList(entities)))
    }

    override suspend fun insert(entity: CacheFolder) {
        CoroutinesRoom.execute(database, true, Callable {
            // setTransactionSuccessful is reached only if the upsert returns, so a thrown
            // exception lets endTransaction roll the write back.
            database.beginTransaction()
            try {
                fenbeRiaFlow.upsert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun upsert(entity: CacheFolder) = insert(entity)

    override suspend fun updateFolder(sno: Long) =
        database.withTransaction { super.updateFolder(sno) }

    override suspend fun deleteFolder(sno: Long) {
        CoroutinesRoom.execute(database, true, DeleteFolderCallable(this, sno))
    }

    override suspend fun refreshFolder(sno: Long) {
        CoroutinesRoom.execute(database, true, DeleteCouponCallable(this, sno))
    }

    override suspend fun deleteFolderRows(sno: List<Long>) {
        // The deletes commit or roll back together.
        database.withTransaction {
            for (folderSno in sno) {
                super.updateFolder(folderSno)
            }
        }
    }

    override fun queryFolders(folderSno: Long): Flow<CacheFolder?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CacheFolder WHERE sno=?", 1)
        query.bindLong(1, folderSno)
        // Room emits on collection and re-runs the callable with this bound query each time
        // CacheFolder is invalidated.
        return CoroutinesRoom.createFlow(database, false, arrayOf("CacheFolder"), MarketQueryCallable(this, query))
    }

    override suspend fun getLikedGoodsSnos(): List<Long> {
        val query = RoomSQLiteQuery.acquire("SELECT goodsSno FROM CacheFenbeRia WHERE isLiked is 1", 0)
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, MarketSnoListQueryCallable(this, query))
    }

    override suspend fun getFolderLikedGoodsSnos(folderId: Long): List<Long> {
        val query = RoomSQLiteQuery.acquire("SELECT goodsSno FROM CacheFenbeRia WHERE folderSno=? AND isLiked is 1", 1)
        query.bindLong(1, folderId)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, FolderSnoListQueryCallable(this, query))
    }

    override suspend fun clearFolders() {
        val callable = Callable {
            val statement = clearStatement
            val db = database
            // Acquired outside the transaction and released in the outer finally, so the statement
            // goes back to clearStatement even when the delete or the commit throws.
            val compiled = statement.acquire()
            try {
                db.beginTransaction()
                try {
                    compiled.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                statement.release(compiled)
            }
        }
        CoroutinesRoom.execute(database, true, callable)
    }

    suspend fun unlikeGoods(goodsSnos: List<Long>) {
        val callable = Callable {
            val builder = StringBuilder().append("UPDATE CacheFenbeRia SET isLiked = 0, folderSno = null WHERE goodsSno IN (")
            // One bind placeholder per goods number.
            appendPlaceholders(builder, goodsSnos.size)
            val sql = builder.append(")").toString()
            val db = database
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            val statement = db.openHelper.writableDatabase.compileStatement(sql)
            // Bind indexes start at 1: for goodsSnos [7, 9] the SQL ends in IN (?,?), 7 binds to
            // index 1 and 9 to index 2.
            var index = 1
            for (goodsSno in goodsSnos) {
                statement.bindLong(index, goodsSno)
                index++
            }
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        CoroutinesRoom.execute(database, true, callable)
    }
}
