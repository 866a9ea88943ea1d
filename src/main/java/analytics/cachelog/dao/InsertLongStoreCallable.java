/*
 * Writes one key/Long entry through the DAO's long-store insert adapter inside a transaction and
 * returns Unit once it is committed.
 */
package analytics.cachelog.dao;

import app.analytics.CacheLoggingLongStore;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLongStoreCallable implements Callable<Unit> {
    public final CacheLoggingDaoImpl daoImpl;
    public final CacheLoggingLongStore entry;

    public InsertLongStoreCallable(CacheLoggingDaoImpl daoImpl, CacheLoggingLongStore entry) {
        super();
        this.daoImpl = daoImpl;
        this.entry = entry;
    }

    @Override
    public final Unit call() throws Exception {
        this.daoImpl.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is never reached, so endTransaction
            // in the finally rolls it back.
            this.daoImpl.longStoreInsertAdapter.insert(this.entry);
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
