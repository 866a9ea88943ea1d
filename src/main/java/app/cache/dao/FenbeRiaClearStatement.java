package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Keeps the folder's CacheFenbeRia rows but sets isLiked to 0. Rows with a NULL folderSno never
 * match, because = NULL is never true.
 */
public final class FenbeRiaClearStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE CacheFenbeRia SET isLiked = 0 WHERE folderSno = ?";
    }

    public FenbeRiaClearStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
