package analytics.cachelog.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUpToIdCallable implements Callable {
    public final CacheLoggingDaoImpl daoImpl;
    public final long upToId;

    public DeleteUpToIdCallable(CacheLoggingDaoImpl daoImpl, long rowId) {
        super();
        this.daoImpl = daoImpl;
        this.upToId = rowId;
    }

    /**
     * B() is reached only when u() returns normally. w() runs in the inner finally either way, and
     * c(acquire) runs last even if w() throws.
     */
    @Override
    public final Object call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.daoImpl.deleteByIdAdapter.a();
        acquire.bindLong(1, this.upToId);
        try {
            this.daoImpl.database.p();
            try {
                acquire.executeUpdateDelete();
                this.daoImpl.database.B();
                return Unit.INSTANCE;
            } finally {
                this.daoImpl.database.w();
            }
        } finally {
            this.daoImpl.deleteByIdAdapter.c(acquire);
        }
    }
}
