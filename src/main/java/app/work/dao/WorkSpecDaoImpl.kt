package app.work.dao

import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import app.work.dao.w_2
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The three adapters are built once in init and reused by every call on this instance.
 */
class WorkSpecDaoImpl(
  val __db: WorkDatabase_Impl,
) : WorkSpecDao {
  val __insertAdapterOfWorkSpec: w_2
  val __preparedStmtOfDelete: SharedSQLiteStatement

  val __preparedStmtOfPruneFinishedWorkWithZeroDependents: SharedSQLiteStatement

  init {
    this.__insertAdapterOfWorkSpec = w_2(__db)
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM workspec WHERE id=?"
    }
    this.__preparedStmtOfPruneFinishedWorkWithZeroDependents = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
    }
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
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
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
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  public override fun c() {
    __db.o()
    // release(_stmt) in finally runs on every path, including when u() throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneFinishedWorkWithZeroDependents.acquire()
    __db.p()
    try {
      _stmt.executeUpdateDelete()
      __db.B()
    } finally {
      __db.w()
      __preparedStmtOfPruneFinishedWorkWithZeroDependents.release(_stmt)
    }
  }
}
