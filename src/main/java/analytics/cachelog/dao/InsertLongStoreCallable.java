package analytics.cachelog.dao;

import app.analytics.CacheLoggingLongStore;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLongStoreCallable implements Callable {
    public final CacheLoggingDaoImpl daoImpl;
    public final CacheLoggingLongStore entry;

    public InsertLongStoreCallable(CacheLoggingDaoImpl daoImpl, CacheLoggingLongStore entry) {
        super();
        this.daoImpl = daoImpl;
        this.entry = entry;
    }

    /**
     * B() is reached only when e(entry) returns normally. w() runs in the finally either way, so
     * Unit is returned only on success.
     */
    @Override
    public final Object call() throws Exception {
        this.daoImpl.database.p();
        try {
            this.daoImpl.longStoreInsertAdapter.e(this.entry);
            this.daoImpl.database.B();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.w();
        }
    }
}
