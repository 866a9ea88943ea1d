/*
 * Room data access for cached component lists. Writes go through a shared insert-or-update
 * adapter, one transaction per call. Reads return the highest-page row for a name, and clearing
 * empties the table with a reusable delete statement. The suspending writes run through
 * CoroutinesRoom.execute, while findComponent reads synchronously on the caller's thread.
 */
package app.cache.dao

import android.database.Cursor
import app.cache3.CacheComponentList
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ComponentListDaoImpl(
  @JvmField val `__db`: RoomDatabase,
) : ComponentDao() {
  @JvmField val clearStatement: ComponentListDeleteAllStatement = ComponentListDeleteAllStatement(`__db`)

  /**
   * Room's upsertion adapter tries the insert statement first. If that fails on a
   * unique-constraint conflict, it applies the update statement to that entity instead.
   */
  @JvmField val upsertAdapter: EntityUpsertionAdapter<CacheComponentList> =
    EntityUpsertionAdapter(ComponentInsertStatement(`__db`), ComponentUpdateStatement(`__db`))

  /** Runs [block] on the upsert adapter inside one transaction. */
  private suspend fun write(block: (EntityUpsertionAdapter<CacheComponentList>) -> Unit) {
    // If block throws, setTransactionSuccessful is skipped and endTransaction rolls back, so a
    // failing batch leaves no partial writes.
    CoroutinesRoom.execute(`__db`, true, Callable {
      `__db`.beginTransaction()
      try {
        block(upsertAdapter)
        `__db`.setTransactionSuccessful()
      } finally {
        `__db`.endTransaction()
      }
    })
  }

  // A key of 0 is bound as NULL (nullif), so every stored response gets a new row.
  override suspend fun insert(entity: CacheComponentList) {
    CoroutinesRoom.execute(`__db`, true, ComponentInsertCallable(this, entity))
  }

  /**
   * All entities are upserted in one transaction, so a list is stored whole or not at all, and an
   * empty list changes no rows.
   */
  override suspend fun insertAll(entities: List<CacheComponentList>) = write { it.upsert(entities) }

  override suspend fun upsert(entity: CacheComponentList) = write { it.upsert(entity) }

  public override fun findComponent(query: String): CacheComponentList? {
    // Several rows may share a name, and ordering by page descending with LIMIT 1 picks the
    // highest page. For example, rows with pages 1, 3 and 2 yield the page-3 row, and no match
    // yields null.
    val _sql: String = "SELECT * FROM CacheComponentList WHERE name = ? ORDER BY `page` DESC LIMIT 1"
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    `__db`.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(`__db`, _statement, false, null)
    try {
      // Column positions are looked up by name, so the order of SELECT * columns does not matter,
      // and a missing column throws.
      val _cursorIndexOfKey: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "key")
      val _cursorIndexOfPage: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "page")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfJson: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "json")
      val _result: CacheComponentList?
      if (_cursor.moveToFirst()) {
        val _tmpKey: Int
        _tmpKey = _cursor.getInt(_cursorIndexOfKey)
        val _tmpPage: Int
        _tmpPage = _cursor.getInt(_cursorIndexOfPage)
        val _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpJson = _cursor.getString(_cursorIndexOfJson)
        _result = CacheComponentList(_tmpKey,_tmpPage,_tmpName,_tmpJson)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close()
      _statement.release()
    }
  }


  public override suspend fun clearCache(): Unit = androidx.room.CoroutinesRoom.execute(`__db`, true, object : Callable<Unit> {
    // Runs the shared delete statement inside a transaction and releases it afterwards.
    public override fun call(): Unit {
      val _stmt: androidx.sqlite.db.SupportSQLiteStatement = clearStatement.acquire()
      // Release sits in the outer finally, so the acquired statement returns to clearStatement
      // even if beginning the transaction or the delete throws.
      try {
        `__db`.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          `__db`.setTransactionSuccessful()
        } finally {
          `__db`.endTransaction()
        }
      } finally {
        clearStatement.release(_stmt)
      }
    }
  })
}
