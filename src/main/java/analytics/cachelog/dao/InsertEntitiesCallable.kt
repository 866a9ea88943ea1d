package analytics.cachelog.dao

import app.analytics.CacheLogging
import java.util.concurrent.Callable

class InsertEntitiesCallable(
    val this_: CacheLoggingDaoImpl,
    val `$entities`: Array<out CacheLogging>,
) : Callable<Unit> {
    override fun call() {
        val _db = this_.database
        _db.beginTransaction()
        try {
            val adapter = this_.logInsertAdapter
            val statement = adapter.acquire()
            try {
                // One statement from adapter.acquire() is reused for every entity, and adapter.release runs on
                // it even if binding throws.
                for (entity in `$entities`) {
                    adapter.bind(statement, entity)
                    statement.executeInsert()
                }
            } finally {
                adapter.release(statement)
            }
            // Reached only when every entity was bound without throwing.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }
}
