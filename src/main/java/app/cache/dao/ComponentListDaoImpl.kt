package app.cache.dao

import android.database.Cursor
import app.cache.entity.ComponentList
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ComponentListDaoImpl(
  open val `__db`: CoreDatabaseImpl_Impl,
) : ComponentDao() {
  public val clearStatement: ClearComponentListStatement

  public val upsertAdapter: androidx.room.EntityUpsertionAdapter<ComponentList>

  init {
    ComponentListInsertionAdapter(`__db`)
    clearStatement = ClearComponentListStatement(`__db`)
    upsertAdapter = androidx.room.EntityUpsertionAdapter<ComponentList>(ComponentListUpsertInsertAdapter(`__db`),
        ComponentListUpsertUpdateAdapter(`__db`))
  }

  public override fun findComponent(query: String): ComponentList? {
    // Rows are sorted by page descending and cut to one, so when several rows share a name only
    // the one with the highest page comes back.
    val _sql: String = "SELECT * FROM CacheComponentList WHERE name = ? ORDER BY `page` DESC LIMIT 1"
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    `__db`.o()
    val _cursor: Cursor = androidx.room.util.query(`__db`, _statement, false, null)
    try {
      val _cursorIndexOfKey: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "key")
      val _cursorIndexOfPage: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "page")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfJson: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "json")
      val _result: ComponentList?
      if (_cursor.moveToFirst()) {
        val _tmpKey: Int
        _tmpKey = _cursor.getInt(_cursorIndexOfKey)
        val _tmpPage: Int
        _tmpPage = _cursor.getInt(_cursorIndexOfPage)
        val _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpJson = _cursor.getString(_cursorIndexOfJson)
        _result = ComponentList(_tmpKey,_tmpPage,_tmpName,_tmpJson)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed in finally, so it is released even when a column read throws.
      _cursor.close()
      _statement.release()
    }
  }

  public override suspend fun upsert(component: ComponentList): Unit = androidx.room.CoroutinesRoom.execute(`__db`, true, UpsertComponentListCallable(this, component))

  public override suspend fun clearCache(): Unit = androidx.room.CoroutinesRoom.execute(`__db`, true, object : Callable<Unit> {
    // Runs the shared delete statement inside a transaction and releases it afterwards.
    public override fun call(): Unit {
      val _stmt: androidx.sqlite.db.SupportSQLiteStatement = clearStatement.a()
      try {
        `__db`.p()
        try {
          _stmt.executeUpdateDelete()
          `__db`.B()
        } finally {
          `__db`.w()
        }
      } finally {
        clearStatement.c(_stmt)
      }
    }
  })
}
