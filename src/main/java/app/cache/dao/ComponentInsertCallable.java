package app.cache.dao;

import app.cache3.ComponentList2;

import java.util.concurrent.Callable;

/**
 * Inserts one ComponentList2 through b() and returns its long result, boxed.
 */
public final class ComponentInsertCallable implements Callable<Long> {
    public final ComponentList2 entity;
    public final ComponentListDaoImpl dao;

    public ComponentInsertCallable(ComponentListDaoImpl componentListDaoImpl, ComponentList2 componentList2) {
        this.dao = componentListDaoImpl;
        this.entity = componentList2;
    }

    @Override 
    public Long call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Long id = Long.valueOf(this.dao.__insertAdapterOfComponentList2.b(this.entity));
            // Not reached if b() throws; w() in finally still runs.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
