package analytics.cachelog.dao

import app.analytics.CacheLogging
import app.json.JsonUtils
import b8.k_2
import com.meltatec.feature.ablylog.data.database.AnalyticsDatabaseImpl_Impl
import g8.f_2

class CacheLogInsertAdapter(
    val this_: CacheLoggingDaoImpl,
    database: AnalyticsDatabaseImpl_Impl,
) : k_2<CacheLogging>(database) {
    /**
     * nullif turns an id of 0 into NULL so SQLite assigns a new rowid. OR ABORT fails the insert
     * on a constraint clash.
     */
    public override fun b(): String =
        "INSERT OR ABORT INTO `CacheLogging` (`id`,`occurredAt`,`common`,`analytics`,`ablyOnlyLog`) VALUES (nullif(?, 0),?,?,?,?)"

    public override fun d(
        statement: f_2,
        entity: CacheLogging,
    ) {
        // Indexes are 1-based and follow the column order in the SQL above.
        statement.P(1, entity.id.toLong())
        statement.P(2, entity.occurredAt)
        // A null common or ablyOnlyLog map is bound as SQL NULL. analytics goes to toJson without
        // a null check.
        val _tmp: String? = entity.common?.let { JsonUtils.toJson(it) }
        if (_tmp == null) {
            statement.U(3)
        } else {
            statement.H(3, _tmp)
        }
        val _tmp_1: String? = JsonUtils.toJson(entity.analytics)
        if (_tmp_1 == null) {
            statement.U(4)
        } else {
            statement.H(4, _tmp_1)
        }
        val _tmp_2: String? = entity.ablyOnlyLog?.let { JsonUtils.toJson(it) }
        if (_tmp_2 == null) {
            statement.U(5)
        } else {
            statement.H(5, _tmp_2)
        }
    }
}
