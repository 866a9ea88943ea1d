package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Upserts the whole list through the dao's fenbeRiaFlow adapter in one transaction. One failure
 * rolls back every element. Ids come back in input order.
 */
public final class InsertTabListCallable implements Callable<List<? extends Long>> {
    public final ArrayList ids;
    public final CacheFenbeRiaDao dao;

    public InsertTabListCallable(CacheFenbeRiaDao cacheFenbeRiaDao, ArrayList arrayList) {
        this.dao = cacheFenbeRiaDao;
        this.ids = arrayList;
    }

    @Override
    public final List<? extends Long> call() {
        CacheFenbeRiaDao cacheFenbeRiaDao = this.dao;
        RoomDatabase supportDatabase = cacheFenbeRiaDao.database;
        supportDatabase.beginTransaction();
        try {
            List<Long> upsertAndReturnIdsList = cacheFenbeRiaDao.fenbeRiaFlow.upsertAndReturnIdsList(this.ids);
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnIdsList;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
