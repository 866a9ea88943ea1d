/*
 * Trims CacheLogging down to its newest rows. It binds a row count to the DAO's shared prune
 * statement and runs it in a transaction.
 */
package analytics.cachelog.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class KeepLatestCallable implements Callable<Unit> {
    public final CacheLoggingDaoImpl daoImpl;
    /**
     * Number of rows to keep, ordered by occurredAt descending; 0 makes the subquery empty, so
     * every row is deleted.
     */
    public final long keep;

    public KeepLatestCallable(CacheLoggingDaoImpl daoImpl, long rowId) {
        super();
        this.daoImpl = daoImpl;
        this.keep = rowId;
    }

    @Override
    public final Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.daoImpl.pruneKeepLatestQuery.acquire();
        // Example: with 150 rows and keep = 100, the 50 rows with the oldest occurredAt are
        // deleted.
        acquire.bindLong(1, this.keep);
        try {
            this.daoImpl.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.daoImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.daoImpl.database.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it goes back to the DAO even if
            // the delete or the transaction fails.
            this.daoImpl.pruneKeepLatestQuery.release(acquire);
        }
    }
}
