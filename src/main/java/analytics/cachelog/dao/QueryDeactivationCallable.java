/*
 * Loads at most one AblyDeactivationLog from a prepared query. Column positions are resolved by
 * name. Only the first row is mapped, and nullable columns become Java nulls. The cursor is closed
 * and the query released when the call ends, so each instance runs once.
 */
package analytics.cachelog.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.analytics.AblyDeactivationLog;

import java.util.concurrent.Callable;

public final class QueryDeactivationCallable implements Callable<AblyDeactivationLog> {
    public final CacheLoggingDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public QueryDeactivationCallable(CacheLoggingDaoImpl daoImpl, RoomSQLiteQuery statement) {
        super();
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final AblyDeactivationLog call() throws Exception {
        // Runs the query on the DAO's database, without copying the cursor and with no
        // cancellation signal.
        final Cursor query = androidx.room.util.DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // All five positions are resolved before any row is read; a missing column throws here
            // even when the result is empty.
            final int lastEventTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastEventTime");
            final int lastEventScreenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastEventScreen");
            final int lastEventSessionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastEventSession");
            final int closedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "closedAt");
            final int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            AblyDeactivationLog ablyDeactivationLog;
            // Only the first row is used; any further rows are ignored. With no rows the method
            // returns null instead of throwing.
            if (query.moveToFirst()) {
                final long lastEventTime = query.getLong(lastEventTimeColumn);
                String lastEventScreen;
                // lastEventScreen and closedAt are nullable columns and are read as null when the
                // database holds NULL.
                if (query.isNull(lastEventScreenColumn)) {
                    lastEventScreen = null;
                }
                else {
                    lastEventScreen = query.getString(lastEventScreenColumn);
                }
                // The session is read without a null check, in line with the adapters that always
                // bind it as a string.
                final String lastEventSession = query.getString(lastEventSessionColumn);
                Long closedAt;
                if (query.isNull(closedAtColumn)) {
                    closedAt = null;
                }
                else {
                    closedAt = query.getLong(closedAtColumn);
                }
                // The id is read as an int, matching the int the entity takes; the adapters widen
                // it to long when binding.
                final int id = query.getInt(idColumn);
                ablyDeactivationLog = new AblyDeactivationLog(lastEventTime, lastEventScreen, lastEventSession, closedAt, id);
            }
            else {
                ablyDeactivationLog = null;
            }
            return ablyDeactivationLog;
        }
        finally {
            // The cursor is closed and the query released whether or not mapping succeeds.
            query.close();
            this.statement.release();
        }
    }
}
