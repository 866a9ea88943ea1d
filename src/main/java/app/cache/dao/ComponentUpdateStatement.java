/*
 * Gives an EntityDeletionOrUpdateAdapter the SQL and bindings to rewrite one CacheComponentList
 * row, found by its current key.
 */
package app.cache.dao;


public final class ComponentUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter<app.cache3.CacheComponentList> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "UPDATE `CacheComponentList` SET `key` = ?,`page` = ?,`name` = ?,`json` = ? WHERE `key` = ?";
    }

    public ComponentUpdateStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, app.cache3.CacheComponentList componentList) {
        statement.bindLong(1, componentList.getKey());
        statement.bindLong(2, componentList.getPage());
        statement.bindString(3, componentList.getName());
        statement.bindString(4, componentList.getJson());
        // Parameter 5 is the WHERE key, read from the same getKey() as parameter 1, so the update
        // never moves a row to a new key; e.g. key 7 matches row 7 and sets key 7 again.
        statement.bindLong(5, componentList.getKey());
    }
}
