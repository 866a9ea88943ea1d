package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteStatement with parameter 1 set to 0, between beginTransaction() and endTransaction().
 */
public final class ScreenDescriptionClearCallable implements Callable<Unit> {
    public final ScreenDescriptionDaoImpl dao;

    public ScreenDescriptionClearCallable(ScreenDescriptionDaoImpl screenDescriptionDaoImpl) {
        this.dao = screenDescriptionDaoImpl;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement deleteStatement = this.dao.deleteStatement;
        androidx.room.RoomDatabase database = this.dao.__db;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, 0);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement from acquire() goes to release() even if the transaction or the update throws.
            deleteStatement.release(statement);
        }
    }
}
