/*
 * Runs a query and returns the first column of its first row as a Long. It yields null when there
 * are no rows or that value is NULL.
 */
package analytics.cachelog.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class QueryFirstLongCallable implements Callable<Long> {
    public final CacheLoggingDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public QueryFirstLongCallable(CacheLoggingDaoImpl daoImpl, RoomSQLiteQuery statement) {
        super();
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final Long call() throws Exception {
        Long result = null;
        Cursor query = androidx.room.util.DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // Example: an empty result returns null, a first row holding NULL returns null, and a
            // first row holding 42 returns 42. Later rows are never read.
            if (query.moveToFirst()) {
                if (query.isNull(0)) {
                } else {
                    result = Long.valueOf(query.getLong(0));
                }
            }
            return result;
        } finally {
            // The cursor is closed and the query released even on failure, so the callable runs
            // once.
            query.close();
            this.statement.release();
        }
    }
}
