/*
 * Passes the whole ids list to the insert of the dao's levelInserter inside one database
 * transaction and returns Unit; if any element fails, nothing from the list is committed.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAdvertisementListCallable implements Callable<Unit> {
    public final ArrayList ids;
    public final CacheTabDaoImpl dao;

    public DeleteAdvertisementListCallable(CacheTabDaoImpl cacheTabDaoImpl, ArrayList arrayList) {
        this.dao = cacheTabDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Unit call() {
        CacheTabDaoImpl cacheTabDaoImpl = this.dao;
        RoomDatabase supportDatabase = cacheTabDaoImpl.database;
        supportDatabase.beginTransaction();
        try {
            cacheTabDaoImpl.levelInserter.insert(this.ids);
            // Reached only if every insert returned normally; otherwise endTransaction rolls back.
            supportDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
