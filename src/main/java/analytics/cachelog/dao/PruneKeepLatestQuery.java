/*
 * Reusable statement that keeps only the newest CacheLogging rows by occurredAt. The bound value
 * is the LIMIT, meaning how many rows survive.
 */
package analytics.cachelog.dao;

import androidx.room.SharedSQLiteStatement;

public final class PruneKeepLatestQuery extends SharedSQLiteStatement {
    public PruneKeepLatestQuery(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CacheLogging where id NOT IN (SELECT id from CacheLogging ORDER BY occurredAt DESC LIMIT ?)";
    }
}
