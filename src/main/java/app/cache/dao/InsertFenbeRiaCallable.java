/*
 * Wraps a single upsertAndReturnId call in a transaction so the write commits only if it returns
 * normally; the Long it produces goes straight back to the caller.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.cache3.CacheFenbeRia;

/**
 * Upserts one goods-like entry through the dao's fenbeRiaInserter in its own transaction and
 * returns the resulting id.
 */
public final class InsertFenbeRiaCallable implements Callable<Long> {
    public final CacheFenbeRia event;
    public final FenbeRiaDaoImpl dao;

    public InsertFenbeRiaCallable(FenbeRiaDaoImpl fenbeRiaDaoImpl, CacheFenbeRia fenbeRia2) {
        this.dao = fenbeRiaDaoImpl;
        this.event = fenbeRia2;
    }

    @Override
    public final Long call() {
        FenbeRiaDaoImpl fenbeRiaDaoImpl = this.dao;
        RoomDatabase supportDatabase = fenbeRiaDaoImpl.database;
        supportDatabase.beginTransaction();
        try {
            Long upsertAndReturnId = fenbeRiaDaoImpl.fenbeRiaInserter.upsertAndReturnId(this.event);
            // Marking success before returning lets endTransaction in finally commit; an exception
            // skips this and rolls back.
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnId;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
