/*
 * Room data access for cached screen descriptions. Insert and clear delegate to callables run in
 * write transactions, and the lookup binds a key plus an isPrev flag and runs as a cancellable
 * read.
 */
package app.cache.dao

import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import app.cache3.CacheScreenDescription

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ScreenDescriptionDaoImpl(
  @JvmField val `__db`: RoomDatabase,
) : ScreenDescriptionRepository() {
  @JvmField
  public val __insertAdapterOfCacheScreenDescription: ScreenDescriptionUpsertStatement

  @JvmField
  public val deleteStatement: ScreenDescriptionDeletePrevStatement

  init {
    this.__insertAdapterOfCacheScreenDescription = ScreenDescriptionUpsertStatement(__db)
    ScreenDescriptionResetPrevStatement(__db)
    this.deleteStatement = ScreenDescriptionDeletePrevStatement(__db)
    ScreenDescriptionDeleteAllStatement(__db)
  }

  public override suspend fun deleteScreenDescriptions() {
      androidx.room.CoroutinesRoom.execute(__db, true, ScreenDescriptionClearCallable(this))
  }

  public override suspend fun insertScreenDescription(data: CacheScreenDescription) {
      androidx.room.CoroutinesRoom.execute(__db, true, ScreenDescriptionInsertCallable(this, data))
  }

  public override suspend fun queryScreenDescription(descKey: String): CacheScreenDescription? {
    val _sql: String = "SELECT * FROM CacheScreenDescription WHERE descriptionKey = ? AND isPrev = ?"
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, descKey)
    _argIndex = 2
    // isPrev is bound to 0, so only rows whose isPrev is 0 match the key.
    _statement.bindLong(_argIndex, 0)
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled, and the false argument runs it outside a transaction.
    val _cancellationSignal = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, ScreenDescriptionQueryCallable(this, _statement))
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
