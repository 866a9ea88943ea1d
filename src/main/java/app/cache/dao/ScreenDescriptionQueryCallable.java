/*
 * Maps the first row of a prepared query to a CacheScreenDescription, or returns null when there
 * are no rows. Unlike the market queries, it releases the query as soon as the cursor closes, so
 * the query must not be reused after call() returns.
 */
package app.cache.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.cache3.CacheScreenDescription;

public final class ScreenDescriptionQueryCallable implements Callable<CacheScreenDescription> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ScreenDescriptionDaoImpl dao;

    public ScreenDescriptionQueryCallable(ScreenDescriptionDaoImpl screenDescriptionDaoImpl, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = screenDescriptionDaoImpl;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public CacheScreenDescription call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // All five columns are resolved by name before moveToFirst, so a missing column throws
            // even when no row exists.
            int descriptionKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
            int stringValIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stringVal");
            int intValIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "intVal");
            int boolValIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "boolVal");
            int isPrevIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPrev");
            // descriptionKey and isPrev are read without isNull checks, while stringVal, intVal
            // and boolVal become null for SQL NULL; boolVal and isPrev treat any nonzero integer
            // as true, e.g. 2 reads as true and 0 as false.
            return cursor.moveToFirst() ? new CacheScreenDescription(cursor.getString(descriptionKeyIndex), cursor.isNull(stringValIndex) ? null : cursor.getString(stringValIndex), cursor.isNull(intValIndex) ? null : Integer.valueOf(cursor.getInt(intValIndex)), cursor.isNull(boolValIndex) ? null : Boolean.valueOf(cursor.getInt(boolValIndex) != 0), cursor.getInt(isPrevIndex) != 0) : null;
        } finally {
            cursor.close();
            // release() runs once per call, after the cursor closes.
            this.query.release();
        }
    }
}
