/*
 * Turns one CacheLogging entity into a row of the CacheLogging table. createQuery supplies the
 * insert with five placeholders, and bind fills them on a statement that the caller acquires and
 * releases, as InsertEntitiesCallable does in a loop. The three map columns are stored as JSON
 * text, and any map that is null or serialises to null is written as SQL NULL.
 */
package analytics.cachelog.dao

import app.analytics.CacheLogging
import app.json.JsonUtils
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CacheLogInsertAdapter(
    val this_: CacheLoggingDaoImpl,
    database: RoomDatabase,
) : EntityInsertionAdapter<CacheLogging>(database) {
    /**
     * nullif(?, 0) stores an id of 0 as NULL, which matters because logEntry always builds entries
     * with id 0. OR ABORT makes a constraint conflict fail the statement.
     */
    public override fun createQuery(): String =
        "INSERT OR ABORT INTO `CacheLogging` (`id`,`occurredAt`,`common`,`analytics`,`ablyOnlyLog`) VALUES (nullif(?, 0),?,?,?,?)"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: CacheLogging,
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.occurredAt)
        val _tmp: String? = entity.common?.let { JsonUtils.toJson(it) }
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
        val _tmp_1: String? = JsonUtils.toJson(entity.analytics)
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp_1)
        }
        val _tmp_2: String? = entity.ablyOnlyLog?.let { JsonUtils.toJson(it) }
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_2)
        }
    }
}
