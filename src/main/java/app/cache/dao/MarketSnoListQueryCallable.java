package app.cache.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects column 0 of every row as a Long; no rows gives an empty list, never null.
 */
public final class MarketSnoListQueryCallable implements Callable<List<? extends Long>> {
    public final b8.y_2 query;
    public final CacheFenbeRiaDao dao;

    public MarketSnoListQueryCallable(CacheFenbeRiaDao cacheFenbeRiaDao, b8.y_2 roomQuery) {
        this.dao = cacheFenbeRiaDao;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends Long> call() throws Exception {
        Cursor cursor = d8.b_2.b(this.dao.__db, this.query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(Long.valueOf(cursor.getLong(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // i() runs once per call, after the cursor closes, even when reading throws.
            this.query.i();
        }
    }
}
