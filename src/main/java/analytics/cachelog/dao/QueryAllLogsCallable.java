/*
 * Reads every row of a prepared query into CacheLogging objects. Column positions are looked up by
 * name once. Each row's three JSON columns are then turned into maps through MapTypeConverter. The
 * cursor is closed and the query released when the read ends, whether it succeeds or fails, so
 * each instance runs once.
 */
package analytics.cachelog.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.analytics.CacheLogging;

import com.meltatec.arch.database.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class QueryAllLogsCallable implements Callable<List<CacheLogging>> {
    public final CacheLoggingDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public QueryAllLogsCallable(CacheLoggingDaoImpl daoImpl, RoomSQLiteQuery statement) {
        super();
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final List<CacheLogging> call() throws Exception {
        // Runs the query on the DAO's database, without copying the cursor and with no
        // cancellation signal.
        final Cursor query = androidx.room.util.DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try {
            // Positions are looked up by name before the loop, so a missing column fails at once
            // with an exception instead of producing partial rows.
            final int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            final int occurredAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "occurredAt");
            final int commonColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "common");
            final int analyticsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "analytics");
            final int ablyOnlyLogColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ablyOnlyLog");
            // The list is sized to the cursor's row count to avoid regrowing while rows are added.
            final ArrayList<CacheLogging> list = new ArrayList<CacheLogging>(query.getCount());
            while (query.moveToNext()) {
                final long id = query.getLong(idColumn);
                final long occurredAt = query.getLong(occurredAtColumn);
                String commonJson;
                // A NULL column is passed to the converter as a Java null rather than read as a
                // string.
                if (query.isNull(commonColumn)) {
                    commonJson = null;
                }
                else {
                    commonJson = query.getString(commonColumn);
                }
                final Map<String, Object> common = MapTypeConverter.INSTANCE.toMap(commonJson);
                // common must convert to a non-null map; a null result aborts the whole read with
                // IllegalStateException, and no list is returned.
                if (common == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
                }
                String analyticsJson;
                if (query.isNull(analyticsColumn)) {
                    analyticsJson = null;
                }
                else {
                    analyticsJson = query.getString(analyticsColumn);
                }
                final Map<String, Object> analytics = MapTypeConverter.INSTANCE.toMap(analyticsJson);
                // analytics follows the same rule as common: a null map from the converter aborts
                // the read.
                if (analytics == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
                }
                String ablyOnlyLogJson;
                if (query.isNull(ablyOnlyLogColumn)) {
                    ablyOnlyLogJson = null;
                }
                else {
                    ablyOnlyLogJson = query.getString(ablyOnlyLogColumn);
                }
                // ablyOnlyLog gets no null check, so whatever the converter returns, including
                // null, goes straight into the entity.
                list.add(new CacheLogging(id, occurredAt, common, analytics, MapTypeConverter.INSTANCE.toMap(ablyOnlyLogJson)));
            }
            return list;
        }
        finally {
            // The cursor is closed and the RoomSQLiteQuery is released even if a row throws; after
            // that this callable must not be called again.
            query.close();
            this.statement.release();
        }
    }
}
