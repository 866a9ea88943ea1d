/*
 * Deletes CacheLogging rows up to a given id inside one transaction, using the DAO's shared delete
 * statement.
 */
package analytics.cachelog.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUpToIdCallable implements Callable<Unit> {
    public final CacheLoggingDaoImpl daoImpl;
    public final long upToId;

    public DeleteUpToIdCallable(CacheLoggingDaoImpl daoImpl, long rowId) {
        super();
        this.daoImpl = daoImpl;
        this.upToId = rowId;
    }

    @Override
    public final Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.daoImpl.logDeleteAdapter.acquire();
        // The bound value fills the single placeholder of the shared delete statement.
        acquire.bindLong(1, this.upToId);
        try {
            // If the delete throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the change back.
            this.daoImpl.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.daoImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.daoImpl.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement to the DAO even when the
            // transaction fails.
            this.daoImpl.logDeleteAdapter.release(acquire);
        }
    }
}
