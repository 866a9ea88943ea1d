/*
 * Sets isFavorite for one marketSno: it acquires the DAO's shared statement, binds the flag and
 * the key, runs the update in a Room transaction, and then returns the statement to the shared
 * statement.
 */
package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarketFavoriteSetFavoriteCallable implements Callable<Unit> {
    public final boolean isFavorite;
    public final long marketSno;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteSetFavoriteCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, boolean favorite, long sno) {
        this.dao = cacheMarketFavoriteDao;
        this.isFavorite = favorite;
        this.marketSno = sno;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement updateStatement = this.dao.favoriteUpdateAdapter;
        androidx.room.RoomDatabase database = this.dao.__db;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        // Both values are bound before the transaction begins: parameter 1 is the flag as 1 or 0,
        // and parameter 2 is the marketSno.
        statement.bindLong(1, this.isFavorite ? 1L : 0L);
        statement.bindLong(2, this.marketSno);
        try {
            database.beginTransaction();
            try {
                // The returned count of changed rows is discarded, so a marketSno with no row
                // changes nothing and still yields Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement from acquire() goes to release() even if the transaction or the update throws.
            updateStatement.release(statement);
        }
    }
}
