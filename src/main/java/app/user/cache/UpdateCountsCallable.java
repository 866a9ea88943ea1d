/*
 * Writes new cart, like and favorite counts for one user by binding them and the user's sno into
 * the DAO's insertionAdapter statement, running it once in a transaction and returning Unit.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCountsCallable implements Callable {
    public final int cartsCount;
    public final int likesCount;
    public final int favoritesCount;
    public final String sno;
    public final UserCacheDaoImpl dao;

    public UpdateCountsCallable(UserCacheDaoImpl userCacheDaoImpl, int cartsCount, int likesCount, int favoritesCount, String sno) {
        this.dao = userCacheDaoImpl;
        this.cartsCount = cartsCount;
        this.likesCount = likesCount;
        this.favoritesCount = favoritesCount;
        this.sno = sno;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        SharedSQLiteStatement preparedStatement = this.dao.insertionAdapter;
        SupportSQLiteStatement statement = preparedStatement.acquire();
        int cartsCount = this.cartsCount;
        // Indexes follow the UPDATE in UpdateCountsStatement: 1 cartsCount, 2 likesCount, 3
        // favoritesCount, 4 sno, with the ints widened to long. For example, (3, 10, 0, "u1")
        // changes only the row with sno "u1", and no row at all if none matches.
        statement.bindLong(1, cartsCount);
        int likesCount = this.likesCount;
        statement.bindLong(2, likesCount);
        int favoritesCount = this.favoritesCount;
        statement.bindLong(3, favoritesCount);
        String sno = this.sno;
        statement.bindString(4, sno);
        try {
            // The statement is acquired and bound before the transaction begins and released only
            // after it ends; a throw before setTransactionSuccessful rolls the update back.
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
