/*
 * Writes WorkSpec rows in the work database. b inserts one, ignoring conflicts; a deletes one by
 * id; c deletes rows in states 2, 3 or 5 that no dependency ties to work outside those states. The
 * insert adapter and both delete statements are built once in init and reused. The deletes acquire
 * their statement and release it in finally. Each method calls __db.o() first and __db.p() right
 * before its try block, then B() and w() as the try and finally arrange.
 */
package app.work.dao

import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.Data
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class WorkSpecDaoImpl(
  val __db: WorkDatabase_Impl,
) : WorkSpecDao {
  /**
   * Assigned in init. Inserting a WorkSpec whose row breaks a uniqueness constraint leaves the
   * stored row unchanged, as SQLite's INSERT OR IGNORE does.
   */
  val __insertAdapterOfWorkSpec: EntityInsertionAdapter<WorkSpec>
  val __preparedStmtOfDelete: SharedSQLiteStatement

  val __preparedStmtOfPruneFinishedWorkWithZeroDependents: SharedSQLiteStatement

  init {
    this.__insertAdapterOfWorkSpec = object : EntityInsertionAdapter<WorkSpec>(__db) {
      // The served work-runtime's insert, less required_network_request: its converter is internal to
      // work-runtime, so that column keeps its default.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`last_enqueue_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`period_count`,`generation`,`next_schedule_time_override`,`next_schedule_time_override_generation`,`stop_reason`,`trace_tag`,`backoff_on_system_interruptions`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 32 placeholders in column order, 1-based: placeholder 16 is run_in_foreground,
      // filled from expedited as 1 or 0. Booleans become 1L or 0L, and enums go through
      // WorkTypeConverters as ints.
      override fun bind(statement: SupportSQLiteStatement, entity: WorkSpec) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, WorkTypeConverters.stateToInt(entity.state).toLong())
        statement.bindString(3, entity.workerClassName)
        statement.bindString(4, entity.inputMergerClassName)
        // Input and output Data are stored as serialized blobs.
        statement.bindBlob(5, Data.toByteArrayInternalV1(entity.input))
        statement.bindBlob(6, Data.toByteArrayInternalV1(entity.output))
        statement.bindLong(7, entity.initialDelay)
        statement.bindLong(8, entity.intervalDuration)
        statement.bindLong(9, entity.flexDuration)
        statement.bindLong(10, entity.runAttemptCount.toLong())
        statement.bindLong(11, WorkTypeConverters.backoffPolicyToInt(entity.backoffPolicy).toLong())
        statement.bindLong(12, entity.backoffDelayDuration)
        statement.bindLong(13, entity.lastEnqueueTime)
        statement.bindLong(14, entity.minimumRetentionDuration)
        statement.bindLong(15, entity.scheduleRequestedAt)
        statement.bindLong(16, if (entity.expedited) 1L else 0L)
        statement.bindLong(17, WorkTypeConverters.outOfQuotaPolicyToInt(entity.outOfQuotaPolicy).toLong())
        statement.bindLong(18, entity.periodCount.toLong())
        statement.bindLong(19, entity.generation.toLong())
        statement.bindLong(20, entity.nextScheduleTimeOverride)
        statement.bindLong(21, entity.nextScheduleTimeOverrideGeneration.toLong())
        statement.bindLong(22, entity.stopReason.toLong())
        val traceTag = entity.traceTag
        if (traceTag == null) statement.bindNull(23) else statement.bindString(23, traceTag)
        val backOff = entity.backOffOnSystemInterruptions
        // A null flag stays NULL, distinct from false bound as 0, so the column holds three
        // values.
        if (backOff == null) statement.bindNull(24) else statement.bindLong(24, if (backOff) 1L else 0L)
        // Constraints are flattened into columns 25 to 32; the content URI trigger set is stored
        // as one blob.
        val constraints = entity.constraints
        statement.bindLong(25, WorkTypeConverters.networkTypeToInt(constraints.requiredNetworkType).toLong())
        statement.bindLong(26, if (constraints.requiresCharging()) 1L else 0L)
        statement.bindLong(27, if (constraints.requiresDeviceIdle()) 1L else 0L)
        statement.bindLong(28, if (constraints.requiresBatteryNotLow()) 1L else 0L)
        statement.bindLong(29, if (constraints.requiresStorageNotLow()) 1L else 0L)
        statement.bindLong(30, constraints.contentTriggerUpdateDelayMillis)
        statement.bindLong(31, constraints.contentTriggerMaxDelayMillis)
        statement.bindBlob(32, WorkTypeConverters.setOfTriggersToByteArray(constraints.contentUriTriggers))
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM workspec WHERE id=?"
    }
    this.__preparedStmtOfPruneFinishedWorkWithZeroDependents = object : SharedSQLiteStatement(__db) {
      // Deletes rows in states 2, 3 or 5 only when no dependency row lists the row's id as
      // prerequisite_id for a work_spec_id outside those states. E.g. if A is in state 2 and B
      // depends on A while B is in state 0, A stays until B also reaches one of those states.
      override fun createQuery(): String = "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
    }
  }

  /**
   * w() runs in finally even when insert(workSpec) throws; B() is then skipped.
   */
  public override fun b(workSpec: WorkSpec) {
    __db.o()
    __db.p()
    try {
      // Runs the adapter's query with the entity's values bound by bind above.
      __insertAdapterOfWorkSpec.insert(workSpec)
      __db.B()
    } finally {
      __db.w()
    }
  }

  public override fun a(id: String?) {
    __db.o()
    // The statement comes from a reusable holder; the finally below releases it so later calls can
    // take it again.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    // A null id binds NULL, and id=NULL is never true in SQL, so nothing is deleted.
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
