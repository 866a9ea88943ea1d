/*
 * Room shared statement that sets cartsCount, likesCount and favoritesCount, bound as parameters 1
 * to 3, on the CacheUser row whose sno matches parameter 4.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCountsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        UPDATE CacheUser SET\n        cartsCount = ?,\n        likesCount = ?,\n        favoritesCount = ?\n        WHERE sno = ?\n        ";
    }

    public UpdateCountsStatement(RoomDatabase database) {
        super(database);
    }
}
