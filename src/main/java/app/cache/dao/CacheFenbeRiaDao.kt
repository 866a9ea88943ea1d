package app.cache.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.StringUtil
import androidx.room.withTransaction
import app.cache3.Folder2
import com.meltatec.arch.database.converter.StringListTypeConverter
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.SharedFlow

class CacheFenbeRiaDao(
    val database: CoreDatabaseImpl_Impl,
) : FolderRepository() {

    val converter = StringListTypeConverter()

    val clearStatement = FolderDeleteInsertList(database)

    val fenbeRiaInsertAdapter = SourceStateInsertList(database)

    val folderUpdateAdapter = DeleteByIdInsertList(database)

    val folderUpsertAdapter = EntityUpsertionAdapter<Folder2>(
        CachePolicyUpsertList(this, database),
        PolicyUpsertList(this, database),
    )

    override suspend fun insertAll(entities: List<Folder2>) {
        return androidx.room.CoroutinesRoom.execute(database, true, FolderListUpsertCallable(this, entities))
    }

    /**
     * The base-class steps run inside one Room transaction, so an exception rolls back all of
     * them.
     */
    override suspend fun updateFolder(folderId: Long) =
        database.withTransaction { super.updateFolder(folderId) }

    override suspend fun deleteFolder(folderId: Long) {
        return androidx.room.CoroutinesRoom.execute(database, true, DeleteFolderCallable(this, folderId))
    }

    override suspend fun deleteFoldersByIds2(snos: List<Long>) {
        // The base-class deletes commit or roll back together.
        return database.withTransaction {
            super.deleteFoldersByIds2(snos)
        }
    }

    override suspend fun insertFolder(folderId: Long) {
        return androidx.room.CoroutinesRoom.execute(database, true, InsertFolderCallable(this, folderId))
    }

    override suspend fun insert(entity: Folder2) {
        return androidx.room.CoroutinesRoom.execute(database, true, FolderUpsertCallable(this, entity))
    }

    override fun observeFolder(folderId: Long): SharedFlow {
        // The table list names the only table this SQL reads. Keep the two in step if the query
        // changes.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheFolder WHERE sno=?", 1)
        query.bindLong(1, folderId)
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("CacheFolder"), FolderQueryCallable(this, query))
    }

    override suspend fun getLikedGoodsSnos(): List<Long> {
        // "is 1" leaves out rows whose isLiked is 0 or NULL.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT goodsSno FROM CacheFenbeRia WHERE isLiked is 1", 0)
        val signal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, signal, LikedGoodsSnosCallable(this, query))
    }

    override suspend fun getFolderLikedGoodsSnos(folderId: Long): List<Long> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT goodsSno FROM CacheFenbeRia WHERE folderSno=? AND isLiked is 1", 1)
        query.bindLong(1, folderId)
        val signal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(database, false, signal, FolderLikedGoodsSnosCallable(this, query))
    }

    override suspend fun clearFolders() {
        val callable = Callable {
            val statement = clearStatement
            val db = database
            // The compiled statement is released in the outer finally, so it goes back even when
            // the delete or the transaction throws.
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
        return androidx.room.CoroutinesRoom.execute(database, true, callable)
    }

    override suspend fun unlikeGoods(goodsSnos: List<Long>) {
        val callable = Callable {
            // The SQL is built per call because the IN list length follows goodsSnos. Unliked rows
            // also lose their folder, so they drop out of getFolderLikedGoodsSnos too.
            val builder = StringBuilder().append("UPDATE CacheFenbeRia SET isLiked = 0, folderSno = null WHERE goodsSno IN (")
            // One bind placeholder per goods number.
            StringUtil.a(goodsSnos.size, builder)
            val sql = builder.append(")").toString()
            val db = database
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            val statement = db.openHelper.writableDatabase.compileStatement(sql)
            // SQLite bind indexes start at 1. For goodsSnos [10, 20] the SQL ends "IN (?,?)", with
            // 10 bound at 1 and 20 at 2.
            var index = 1
            for (goodsSno in goodsSnos) {
                statement.bindLong(index, goodsSno)
                index++
            }
            // The update runs in its own transaction and is rolled back if executeUpdateDelete
            // throws.
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        return androidx.room.CoroutinesRoom.execute(database, true, callable)
    }
}
