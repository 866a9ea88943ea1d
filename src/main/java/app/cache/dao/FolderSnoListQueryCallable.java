/*
 * Runs a prepared RoomSQLiteQuery and collects column 0 of each row as a Long, in cursor order. An
 * empty result gives an empty list, and the query is released after each call.
 */
package app.cache.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FolderSnoListQueryCallable implements Callable<List<? extends Long>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final CacheFenbeRiaDao dao;

    public FolderSnoListQueryCallable(CacheFenbeRiaDao cacheFenbeRiaDao, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = cacheFenbeRiaDao;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends Long> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // The list is presized from getCount() so it does not grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is read by position, not by name, so the query must select the wanted
                // value first.
                arrayList.add(Long.valueOf(cursor.getLong(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // release() runs once per call, after the cursor closes, even when reading throws.
            this.query.release();
        }
    }
}
