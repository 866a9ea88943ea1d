/*
 * Creates, checks and clears the SQLite schema of an analytics cache with four tables:
 * AblylogDeactivation, CacheLogging and two key-value stores, one with integer values and one with
 * text values. createOpenHelper gives RoomOpenHelper a delegate that builds the tables, drops
 * them, validates their layout and records the open connection. The same four table names recur in
 * the CREATE, DROP and DELETE statements, the validation and the invalidation tracker, so changing
 * a table means changing all of them. The logging DAO and the counter are each created lazily,
 * once per database instance, and then shared.
 */
package com.meltatec.feature.ablylog.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import analytics.cachelog.dao.CacheLoggingDaoBase
import analytics.cachelog.dao.CacheLoggingDaoImpl
import com.meltatec.arch.database.CacheDatabase
import java.util.Collections

internal class AnalyticsDatabaseImpl_Impl : AnalyticsDatabaseImpl() {
  /**
   * Volatile so that a DAO published under the lock in logging is seen by threads reading the
   * field outside the lock; it stays null until the first access.
   */
  @Volatile
  private var loggingDao: CacheLoggingDaoImpl? = null

  /**
   * Same lazy pattern for the counter returned by getCounter.
   */
  @Volatile
  private var callback: AnalyticsConnectionCheckCallback? = null

  /**
   * Builds the open helper by wrapping the delegate below in RoomOpenHelper, together with the
   * expected identity hashes, and then asks the configured factory to create the helper.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the version stored
    // in the file.
    val openHelper: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each CREATE uses IF NOT EXISTS, so rerunning it leaves an existing table untouched;
        // column types and nullability here must match onValidateSchema, or validation reports a
        // mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AblylogDeactivation` (`lastEventTime` INTEGER NOT NULL, `lastEventScreen` TEXT, `lastEventSession` TEXT NOT NULL, `closedAt` INTEGER, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT keeps ids increasing even after rows are deleted, so a deleted id is never
        // reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheLogging` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `occurredAt` INTEGER NOT NULL, `common` TEXT NOT NULL, `analytics` TEXT NOT NULL, `ablyOnlyLog` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheLoggingLongStore` (`key` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheLoggingStringStore` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written into room_master_table is the first hash passed to
        // RoomOpenHelper below; on later opens the two are compared to detect a schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '464f057dd74dced89707898c6c1cafb6')")
      }

      // Used when the stored schema has to be discarded; once all four tables are dropped, every
      // registered callback is told of the destructive migration, and a null mCallbacks list skips
      // that step.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `AblylogDeactivation`")
        db.execSQL("DROP TABLE IF EXISTS `CacheLogging`")
        db.execSQL("DROP TABLE IF EXISTS `CacheLoggingLongStore`")
        db.execSQL("DROP TABLE IF EXISTS `CacheLoggingStringStore`")
        val callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (callbacks != null) {
          for (roomCallback in callbacks) {
            roomCallback.onDestructiveMigration(db)
          }
        }
      }

      // Runs on a newly created file and only forwards the event to the registered callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (callbacks != null) {
          for (roomCallback in callbacks) {
            roomCallback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is assigned before the invalidation tracker is initialised and before the
        // callbacks run, so anything they trigger finds an open connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (callbacks != null) {
          for (roomCallback in callbacks) {
            roomCallback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before migrations run against the file.
        dropFtsSyncTriggers(db)
      }

      // Rebuilds the expected TableInfo of each table and compares it with what TableInfo.read
      // finds in the file. The first table that differs returns false with an Expected/Found
      // message naming it, and true is returned only when all four match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAblylogDeactivation: HashMap<String, TableInfo.Column> = HashMap(5)
        // Column arguments are the name, SQL type, not-null flag, position in the primary key (0
        // when not part of it), default value and source; for example, id below has primary key
        // position 1, and lastEventScreen is nullable, as in the CREATE statement.
        _columnsAblylogDeactivation.put("lastEventTime", TableInfo.Column("lastEventTime", "INTEGER", true, 0, null, 1))
        _columnsAblylogDeactivation.put("lastEventScreen", TableInfo.Column("lastEventScreen", "TEXT", false, 0, null, 1))
        _columnsAblylogDeactivation.put("lastEventSession", TableInfo.Column("lastEventSession", "TEXT", true, 0, null, 1))
        _columnsAblylogDeactivation.put("closedAt", TableInfo.Column("closedAt", "INTEGER", false, 0, null, 1))
        _columnsAblylogDeactivation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysAblylogDeactivation: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAblylogDeactivation: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAblylogDeactivation: TableInfo = TableInfo("AblylogDeactivation",
            _columnsAblylogDeactivation, _foreignKeysAblylogDeactivation, _indicesAblylogDeactivation)
        val _existingAblylogDeactivation: TableInfo = TableInfo.read(db, "AblylogDeactivation")
        if (!_infoAblylogDeactivation.equals(_existingAblylogDeactivation)) {
          return RoomOpenHelper.ValidationResult(false,
              (("AblylogDeactivation(com.meltatec.feature.ablylog.data.database.AblylogDeactivation).\n" + """ Expected:
""") + _infoAblylogDeactivation + """
 Found:
""") + _existingAblylogDeactivation)
        }
        // CacheLogging check; ablyOnlyLog is its only nullable column, and id is primary key
        // position 1, matching the AUTOINCREMENT column.
        val _columnsCacheLogging: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsCacheLogging.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCacheLogging.put("occurredAt", TableInfo.Column("occurredAt", "INTEGER", true, 0, null, 1))
        _columnsCacheLogging.put("common", TableInfo.Column("common", "TEXT", true, 0, null, 1))
        _columnsCacheLogging.put("analytics", TableInfo.Column("analytics", "TEXT", true, 0, null, 1))
        _columnsCacheLogging.put("ablyOnlyLog", TableInfo.Column("ablyOnlyLog", "TEXT", false, 0, null, 1))
        val _foreignKeysCacheLogging: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCacheLogging: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCacheLogging: TableInfo = TableInfo("CacheLogging", _columnsCacheLogging, _foreignKeysCacheLogging,
            _indicesCacheLogging)
        val _existingCacheLogging: TableInfo = TableInfo.read(db, "CacheLogging")
        if (!_infoCacheLogging.equals(_existingCacheLogging)) {
          return RoomOpenHelper.ValidationResult(false,
              (("CacheLogging(com.meltatec.feature.ablylog.data.database.CacheLogging).\n" + """ Expected:
""") + _infoCacheLogging + """
 Found:
""") + _existingCacheLogging)
        }
        // Integer key-value store: key is the primary key and value may be null.
        val _columnsCacheLoggingLongStore: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsCacheLoggingLongStore.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsCacheLoggingLongStore.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, 1))
        val _foreignKeysCacheLoggingLongStore: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCacheLoggingLongStore: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCacheLoggingLongStore: TableInfo = TableInfo("CacheLoggingLongStore", _columnsCacheLoggingLongStore,
            _foreignKeysCacheLoggingLongStore, _indicesCacheLoggingLongStore)
        val _existingCacheLoggingLongStore: TableInfo = TableInfo.read(db,
            "CacheLoggingLongStore")
        if (!_infoCacheLoggingLongStore.equals(_existingCacheLoggingLongStore)) {
          return RoomOpenHelper.ValidationResult(false,
              (("CacheLoggingLongStore(com.meltatec.feature.ablylog.data.database.CacheLoggingLongStore).\n" + """ Expected:
""") + _infoCacheLoggingLongStore + """
 Found:
""") + _existingCacheLoggingLongStore)
        }
        // Text key-value store with the same layout, except that value is TEXT.
        val _columnsCacheLoggingStringStore: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsCacheLoggingStringStore.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsCacheLoggingStringStore.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        val _foreignKeysCacheLoggingStringStore: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCacheLoggingStringStore: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCacheLoggingStringStore: TableInfo = TableInfo("CacheLoggingStringStore", _columnsCacheLoggingStringStore,
            _foreignKeysCacheLoggingStringStore, _indicesCacheLoggingStringStore)
        val _existingCacheLoggingStringStore: TableInfo = TableInfo.read(db,
            "CacheLoggingStringStore")
        // The last table's comparison doubles as the method's result, so success is reached only
        // after every earlier table has passed.
        return if (!_infoCacheLoggingStringStore.equals(_existingCacheLoggingStringStore)) {
          RoomOpenHelper.ValidationResult(false,
              (("CacheLoggingStringStore(com.meltatec.feature.ablylog.data.database.CacheLoggingStringStore).\n" + """ Expected:
""") + _infoCacheLoggingStringStore + """
 Found:
""") + _existingCacheLoggingStringStore)
        } else RoomOpenHelper.ValidationResult(true, null)
      }
    }, "464f057dd74dced89707898c6c1cafb6", "065b82ead6c159cd62c2344dbf8322fc")
    // The two false flags keep the file in the normal database directory and disallow data loss
    // during corruption recovery; the factory from config supplies the concrete helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties every table without dropping it, then compacts the file.
   */
  override fun clearAllTables() {
    // Deleting and vacuuming are blocking disk work, so calls from the main thread are rejected.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so a failure partway rolls back every table.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `AblylogDeactivation`")
      _db.execSQL("DELETE FROM `CacheLogging`")
      _db.execSQL("DELETE FROM `CacheLoggingLongStore`")
      _db.execSQL("DELETE FROM `CacheLoggingStringStore`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally after the transaction ends and flushes the write-ahead log, so the freed
      // pages can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while the connection is still in
      // one, for example an outer transaction opened by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Registers the four tables so that observers are notified when any of them changes; this
   * database has no shadow tables or views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AblylogDeactivation", "CacheLogging", "CacheLoggingLongStore",
        "CacheLoggingStringStore")
  }

  /**
   * Lists no type converters for CacheLoggingDaoBase or for Callback2.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CacheLoggingDaoBase::class.java, Collections.emptyList())
    _typeConvertersMap.put(Callback2::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Schema version 1 has no auto-migrations, so both this set and the list below are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return __autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val __autoMigrations: ArrayList<Migration> = ArrayList()
    return __autoMigrations
  }

  /**
   * Creates the DAO on first access and returns the same instance afterwards.
   */
  override val logging: CacheLoggingDaoBase
    get() {
      // The fast path reads the volatile field without locking; the second null check inside
      // synchronized stops two threads that both saw null from creating two DAOs.
      if (loggingDao != null) {
        return loggingDao!!
      } else {
        synchronized(this) {
          if (loggingDao == null) {
            loggingDao = CacheLoggingDaoImpl(this)
          }
          return loggingDao!!
        }
      }
    }

  /**
   * Double-checked lazy creation like logging, returning one AnalyticsConnectionCheckCallback
   * bound to this database.
   */
  override fun getCounter(): CacheDatabase.Counter {
    if (callback != null) {
      return callback!!
    } else {
      synchronized(this) {
        if (callback == null) {
          callback = AnalyticsConnectionCheckCallback(this)
        }
        return callback!!
      }
    }
  }
}
