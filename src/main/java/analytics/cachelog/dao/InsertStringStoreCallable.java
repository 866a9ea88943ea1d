/*
 * Writes one key/String entry through the DAO's string-store insert adapter inside a transaction
 * and returns Unit once it is committed.
 */
package analytics.cachelog.dao;

import app.analytics.CacheLoggingStringStore;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertStringStoreCallable implements Callable<Unit> {
    public final CacheLoggingDaoImpl daoImpl;
    public final CacheLoggingStringStore entry;

    public InsertStringStoreCallable(CacheLoggingDaoImpl daoImpl, CacheLoggingStringStore entry) {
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
            this.daoImpl.stringStoreInsertAdapter.insert(this.entry);
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
