package analytics.cachelog.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class KeepLatestCallable implements Callable {
    public final CacheLoggingDaoImpl daoImpl;
    public final long keep;

    public KeepLatestCallable(CacheLoggingDaoImpl daoImpl, long rowId) {
        super();
        this.daoImpl = daoImpl;
        this.keep = rowId;
    }

    /**
     * keep goes to the LIMIT of the prune query. B() follows only a normal return from u(), w()
     * always runs after it, and c(acquire) runs last.
     */
    @Override
    public final Object call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.daoImpl.pruneKeepLatestQuery.a();
        acquire.bindLong(1, this.keep);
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
            this.daoImpl.pruneKeepLatestQuery.c(acquire);
        }
    }
}
