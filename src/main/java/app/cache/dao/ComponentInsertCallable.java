package app.cache.dao;

import app.cache3.CacheComponentList;

import java.util.concurrent.Callable;

/**
 * Inserts one CacheComponentList and returns its long result, boxed.
 */
public final class ComponentInsertCallable implements Callable<Long> {
    public final CacheComponentList entity;
    public final ComponentListDaoImpl dao;

    public ComponentInsertCallable(ComponentListDaoImpl componentListDaoImpl, CacheComponentList entity) {
        this.dao = componentListDaoImpl;
        this.entity = entity;
    }

    @Override 
    public Long call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Long id = Long.valueOf(this.dao.upsertAdapter.upsertAndReturnId(this.entity));
            // Not reached if the upsert throws; endTransaction() in finally still runs.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
