package app.work.dao

import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import app.work.dao.w_2
import app.work.dao.x_2
import app.work.dao.y_2
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The three adapters are built once in init and reused by every call on this instance.
 */
class WorkSpecDaoImpl(
  val __db: WorkDatabase_Impl,
) : WorkSpecDao {
  val __insertAdapterOfWorkSpec: w_2
  val __preparedStmtOfDelete: x_2

  val __preparedStmtOfPruneFinishedWorkWithZeroDependents: y_2

  init {
    this.__insertAdapterOfWorkSpec = w_2(__db)
    this.__preparedStmtOfDelete = x_2(__db)
    this.__preparedStmtOfPruneFinishedWorkWithZeroDependents = y_2(__db)
  }

  /**
   * w() runs in finally even when e(workSpec) throws; B() is then skipped.
   */
  public override fun b(workSpec: WorkSpec) {
    __db.o()
    __db.p()
    try {
      __insertAdapterOfWorkSpec.e(workSpec)
      __db.B()
    } finally {
      __db.w()
    }
  }

  public override fun a(id: String?) {
    __db.o()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.a()
    // A null id is bound through U(1) instead of H(1, id).
    if (id == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, id)
    }
    __db.p()
    try {
      _stmt.executeUpdateDelete()
      __db.B()
    } finally {
      __db.w()
      __preparedStmtOfDelete.c(_stmt)
    }
  }

  public override fun c() {
    __db.o()
    // c(_stmt) in finally runs on every path, including when u() throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneFinishedWorkWithZeroDependents.a()
    __db.p()
    try {
      _stmt.executeUpdateDelete()
      __db.B()
    } finally {
      __db.w()
      __preparedStmtOfPruneFinishedWorkWithZeroDependents.c(_stmt)
    }
  }
}
