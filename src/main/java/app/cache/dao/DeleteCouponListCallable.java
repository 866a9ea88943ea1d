/*
 * Inserts every element of ids through the dao's mainTabInserter inside one transaction and
 * returns Unit, so the list is committed whole or not at all.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCouponListCallable implements Callable<Unit> {
    public final ArrayList ids;
    public final CacheTabDaoImpl dao;

    public DeleteCouponListCallable(CacheTabDaoImpl cacheTabDaoImpl, ArrayList arrayList) {
        this.dao = cacheTabDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Unit call() {
        CacheTabDaoImpl cacheTabDaoImpl = this.dao;
        RoomDatabase supportDatabase = cacheTabDaoImpl.database;
        supportDatabase.beginTransaction();
        try {
            cacheTabDaoImpl.mainTabInserter.insert(this.ids);
            // An exception from insert bypasses this line, and endTransaction discards the
            // elements already written.
            supportDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
