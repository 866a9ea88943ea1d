/*
 * Supplies the SQL and bindings that an EntityInsertionAdapter uses to write one
 * CacheComponentList row; bind fills the four placeholders in the query's column order: key, page,
 * name, json.
 */
package app.cache.dao;


public final class ComponentInsertStatement extends androidx.room.EntityInsertionAdapter<app.cache3.CacheComponentList> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) stores NULL in place of a bound key of 0, while any other key value is
        // inserted unchanged.
        return "INSERT INTO `CacheComponentList` (`key`,`page`,`name`,`json`) VALUES (nullif(?, 0),?,?,?)";
    }

    public ComponentInsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, app.cache3.CacheComponentList componentList) {
        statement.bindLong(1, componentList.getKey());
        statement.bindLong(2, componentList.getPage());
        statement.bindString(3, componentList.getName());
        statement.bindString(4, componentList.getJson());
    }
}
