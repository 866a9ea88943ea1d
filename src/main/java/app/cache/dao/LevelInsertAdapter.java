/*
 * Room insertion adapter that writes a CacheTabBadge into CacheLevel, mapping badgeId to level,
 * name to name, badgeColor to levelColor and badgeCount to emoneyPercent.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.home.CacheTabBadge;

public final class LevelInsertAdapter extends EntityInsertionAdapter<CacheTabBadge> {
    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is removed and replaced by the new
        // one instead of failing.
        return "INSERT OR REPLACE INTO `CacheLevel` (`level`,`name`,`levelColor`,`emoneyPercent`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheTabBadge cacheTabBadge) {
        supportStatement.bindLong(1, cacheTabBadge.getBadgeId());
        supportStatement.bindString(2, cacheTabBadge.getName());
        // badgeColor may be null and is then stored as SQL NULL.
        String str = cacheTabBadge.getBadgeColor();
        if (str == null) {
            supportStatement.bindNull(3);
        } else {
            supportStatement.bindString(3, str);
        }
        supportStatement.bindLong(4, cacheTabBadge.getBadgeCount());
    }

    public LevelInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
