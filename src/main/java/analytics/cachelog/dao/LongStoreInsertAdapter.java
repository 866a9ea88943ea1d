/*
 * Room insert adapter for key/Long pairs in CacheLoggingLongStore. INSERT OR REPLACE makes a
 * second write with the same key overwrite the stored value instead of failing.
 */
package analytics.cachelog.dao;

import app.analytics.CacheLoggingLongStore;

public final class LongStoreInsertAdapter extends androidx.room.EntityInsertionAdapter<CacheLoggingLongStore> {
    public LongStoreInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheLoggingLongStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CacheLoggingLongStore entity) {
        // The key is bound without a null check, so every entry needs one.
        statement.bindString(1, entity.getKey());
        Long value = entity.getValue();
        // A null value is stored as SQL NULL, which keeps the key present with no number.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value);
        }
    }
}
