/*
 * Commits the list upsert only when upsertAndReturnIdsList returns normally; an exception from any
 * element leaves the transaction unmarked, so endTransaction rolls back every element already
 * written and the exception reaches the caller.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Upserts the whole list through the dao's fenbeRiaInserter in one transaction and returns one id
 * per element, in input order.
 */
public final class InsertFolderListCallable implements Callable<List<? extends Long>> {
    public final ArrayList ids;
    public final FenbeRiaDaoImpl dao;

    public InsertFolderListCallable(FenbeRiaDaoImpl fenbeRiaDaoImpl, ArrayList arrayList) {
        this.dao = fenbeRiaDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final List<? extends Long> call() {
        FenbeRiaDaoImpl fenbeRiaDaoImpl = this.dao;
        RoomDatabase supportDatabase = fenbeRiaDaoImpl.database;
        supportDatabase.beginTransaction();
        try {
            // The returned list is handed back as is, without copying it or checking its size
            // against ids.
            List<Long> upsertAndReturnIdsList = fenbeRiaDaoImpl.fenbeRiaInserter.upsertAndReturnIdsList(this.ids);
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnIdsList;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
