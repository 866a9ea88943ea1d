/*
 * Runs the DAO's shared updateAdapter statement once inside a transaction and returns Unit, so
 * callers can execute the work as a Callable.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllUsersCallable implements Callable {
    public final UserCacheDaoImpl dao;

    public DeleteAllUsersCallable(UserCacheDaoImpl userCacheDaoImpl) {
        this.dao = userCacheDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        SharedSQLiteStatement preparedStatement = this.dao.updateAdapter;
        SupportSQLiteStatement statement = preparedStatement.acquire();
        // The statement is acquired before the outer try, so release runs only for a statement
        // that was obtained; the inner finally ends the transaction before the release, and a
        // throw skips setTransactionSuccessful so the transaction rolls back.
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
            preparedStatement.release(statement);
        }
    }
}
