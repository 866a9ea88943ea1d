package app.cache.dao;


public final class ComponentInsertStatement extends androidx.room.EntityInsertionAdapter<app.cache3.CacheComponentList> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif turns a key of 0 into NULL, e.g. key 0 is stored as NULL and key 7 as 7.
        return "INSERT INTO `CacheComponentList` (`key`,`page`,`name`,`json`) VALUES (nullif(?, 0),?,?,?)";
    }

    public ComponentInsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, app.cache3.CacheComponentList componentList2) {
        statement.bindLong(1, componentList2.getKey());
        statement.bindLong(2, componentList2.getPage());
        statement.bindString(3, componentList2.getName());
        statement.bindString(4, componentList2.getJson());
    }
}
