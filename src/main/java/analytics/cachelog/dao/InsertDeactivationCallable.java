/*
 * Saves one deactivation record through the DAO's upsert adapter inside a transaction and returns
 * the row id the adapter reports.
 */
package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

import java.util.concurrent.Callable;

public final class InsertDeactivationCallable implements Callable<Long> {
    public final CacheLoggingDaoImpl daoImpl;
    public final AblyDeactivationLog deactivation;

    public InsertDeactivationCallable(CacheLoggingDaoImpl daoImpl, AblyDeactivationLog deactivation) {
        super();
        this.daoImpl = daoImpl;
        this.deactivation = deactivation;
    }

    @Override
    public final Long call() throws Exception {
        this.daoImpl.database.beginTransaction();
        try {
            // The id is returned only after the transaction is marked successful; if the upsert
            // throws, endTransaction rolls it back and the exception reaches the caller.
            final Long rowId = this.daoImpl.deactivationUpsertAdapter.upsertAndReturnId(this.deactivation);
            this.daoImpl.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
