package app.cache.dao

import android.database.Cursor
import app.cache.entity.CacheFenbeRia
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

internal class FenbeRiaDaoImpl(val database: CoreDatabaseImpl_Impl) : FenbeRiaDao() {
    val upsertAdapter: b8.l_2<CacheFenbeRia> =
        b8.l_2(FenbeRiaInsertAdapter(database), FenbeRiaUpdateAdapter(database))

    override suspend fun insertFenbeRia(item: CacheFenbeRia) =
        b8.f_2.b(database, UpsertFenbeRiaCallable(this, item))

    override suspend fun insertFenbeRiaList(list: List<CacheFenbeRia>) =
        b8.f_2.b(database, UpsertFenbeRiaListCallable(this, list))

    override fun queryGoodsLikes(goodsSno: Long): Flow<CacheFenbeRia?> {
        val statement = b8.y_2.e(1, "SELECT * FROM CacheFenbeRia WHERE goodsSno=?")
        // Placeholders are numbered from 1, so this binds goodsSno to the only one.
        statement.P(1, goodsSno)
        val tables = arrayOf("CacheFenbeRia")
        val callable = object : Callable<CacheFenbeRia?> {
            override fun call(): CacheFenbeRia? {
                val cursor: Cursor = d8.b_2.b(database, statement, false)
                var result: CacheFenbeRia? = null
                try {
                    val goodsSnoIndex = d8.a_2.b(cursor, "goodsSno")
                    val folderSnoIndex = d8.a_2.b(cursor, "folderSno")
                    val isLikedIndex = d8.a_2.b(cursor, "isLiked")
                    // At most one row is read; an empty result yields null
                    if (cursor.moveToFirst()) {
                        val goodsSnoValue = cursor.getLong(goodsSnoIndex)
                        val folderSnoValue: Long? =
                            if (cursor.isNull(folderSnoIndex)) null else cursor.getLong(folderSnoIndex)
                        // isLiked is stored as an integer; any non-zero value reads as true.
                        val isLikedValue = cursor.getInt(isLikedIndex) != 0
                        result = CacheFenbeRia(goodsSnoValue, folderSnoValue, isLikedValue)
                    }
                } finally {
                    cursor.close()
                }
                return result
            }

            // The bound statement is shared by repeated calls, so it is released only when the
            // callable is collected.
            fun finalize() {
                statement.i()
            }
        }
        return b8.f_2.a(database, tables, callable)
    }
}
