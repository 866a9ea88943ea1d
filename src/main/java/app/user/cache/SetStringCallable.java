/*
 * Runs the DAO's deleteAdapter statement once inside a transaction, with the stored sno bound as
 * its single parameter, and returns Unit.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetStringCallable implements Callable {
    public final String sno;
    public final UserCacheDaoImpl dao;

    public SetStringCallable(UserCacheDaoImpl userCacheDaoImpl, String sno) {
        this.dao = userCacheDaoImpl;
        this.sno = sno;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        SharedSQLiteStatement preparedStatement = this.dao.deleteAdapter;
        SupportSQLiteStatement statement = preparedStatement.acquire();
        String sno = this.sno;
        // Parameter indexes are 1-based, so index 1 fills the statement's one placeholder.
        statement.bindString(1, sno);
        try {
            // Success is marked only after the statement runs, so a throw rolls the transaction
            // back; the statement returns to its shared pool only after the transaction ends.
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
