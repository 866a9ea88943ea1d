package app.cache.dao

import android.os.CancellationSignal
import app.cache.entity.ScreenDescription
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ScreenDescriptionDaoImpl(
  open val `__db`: CoreDatabaseImpl_Impl,
) : ScreenDescriptionRepository() {
  public val __insertionAdapterOfScreenDescription: ScreenDescriptionInsertionAdapter

  public val __preparedStmtOfClear: ClearScreenDescriptionStatement

  init {
    this.__insertionAdapterOfScreenDescription = ScreenDescriptionInsertionAdapter(__db)
    ResetPrevScreenDescriptionStatement(__db)
    this.__preparedStmtOfClear = ClearScreenDescriptionStatement(__db)
    DeleteScreenDescriptionStatement(__db)
  }

  public override suspend fun clear(): Unit =
      androidx.room.CoroutinesRoom.execute(__db, true, ClearScreenDescriptionCallable(this))

  public override suspend fun insertScreenDescription(description: ScreenDescription): Unit =
      androidx.room.CoroutinesRoom.execute(__db, true, InsertScreenDescriptionCallable(this, description))

  public override suspend fun queryScreenDescription(descriptionKey: String): ScreenDescription? {
    // Only rows with isPrev equal to 0 can match, so a description flagged as previous is never
    // returned here. No match gives null.
    val _sql: String = "SELECT * FROM CacheScreenDescription WHERE descriptionKey = ? AND isPrev = ?"
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, descriptionKey)
    _argIndex = 2
    // The value 0 is bound to the second placeholder, which is isPrev.
    _statement.bindLong(_argIndex, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryScreenDescriptionCallable(this, _statement))
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
