/*
 * Room insert adapter for key/String pairs in CacheLoggingStringStore. INSERT OR REPLACE makes a
 * repeated key overwrite its earlier value instead of failing.
 */
package analytics.cachelog.dao;

import app.analytics.CacheLoggingStringStore;

public final class StringStoreInsertAdapter extends androidx.room.EntityInsertionAdapter<CacheLoggingStringStore> {
    public StringStoreInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheLoggingStringStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CacheLoggingStringStore entity) {
        // The key is bound without a null check, so every entry needs one.
        statement.bindString(1, entity.getKey());
        String value = entity.getValue();
        // A null value is stored as SQL NULL, so the key stays present with no text.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
    }
}
