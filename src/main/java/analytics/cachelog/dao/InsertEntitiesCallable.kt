package analytics.cachelog.dao

import app.analytics.CacheLogging
import java.util.concurrent.Callable

class InsertEntitiesCallable(
    val this_: CacheLoggingDaoImpl,
    val `$entities`: Array<out CacheLogging>,
) : Callable<Unit> {
    override fun call() {
        val _db = this_.database
        _db.p()
        try {
            val adapter = this_.logInsertAdapter
            val statement = adapter.a()
            try {
                // One statement from adapter.a() is reused for every entity, and adapter.c runs on
                // it even if binding throws.
                for (entity in `$entities`) {
                    adapter.d(statement, entity)
                    statement.y0()
                }
            } finally {
                adapter.c(statement)
            }
            // Reached only when every entity was bound without throwing.
            _db.B()
        } finally {
            _db.w()
        }
    }
}
