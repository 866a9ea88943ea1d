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
      b8.f_2.b(__db, ClearScreenDescriptionCallable(this))

  public override suspend fun insertScreenDescription(description: ScreenDescription): Unit =
      b8.f_2.b(__db, InsertScreenDescriptionCallable(this, description))

  public override suspend fun queryScreenDescription(descriptionKey: String): ScreenDescription? {
    // Only rows with isPrev equal to 0 can match, so a description flagged as previous is never
    // returned here. No match gives null.
    val _sql: String = "SELECT * FROM CacheScreenDescription WHERE descriptionKey = ? AND isPrev = ?"
    val _statement: b8.y_2 = b8.y_2.e(2, _sql)
    var _argIndex: Int = 1
    _statement.H(_argIndex, descriptionKey)
    _argIndex = 2
    // The value 0 is bound to the second placeholder, which is isPrev.
    _statement.P(_argIndex, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return b8.f_2.c(__db, _cancellationSignal, QueryScreenDescriptionCallable(this, _statement))
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
