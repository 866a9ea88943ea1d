/*
 * Builds and opens the SQLite store behind the billing cache. createOpenHelper wires a schema
 * delegate that creates the single CachePurchaseRetry table and checks it on open against the
 * expected columns. On open, the delegate records the connection in the base class before
 * notifying registered callbacks. clearAllTables empties that table inside a transaction, then
 * checkpoints and vacuums. The retry repository and counter are each built lazily from this
 * instance with double-checked locking on two volatile fields, so callers share one object of each
 * per database.
 */
package com.meltatec.feature.berry.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import com.meltatec.arch.database.CacheDatabase
import app.retry.cache.DatabaseRetryRepository
import app.retry.cache.RetryRepository

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class InAppBillingDatabaseImpl_Impl : InAppBillingDatabaseImpl() {
    @Volatile
    @JvmField
    var purchaseRetryDao: DatabaseRetryRepository? = null

    /**
     * Filled lazily by getCounter in the same way.
     */
    @Volatile
    @JvmField
    var databaseCallback: InAppBillingConnectionCheckCallback? = null

    override fun createOpenHelper(config: DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        // Delegate version 1 is the schema version; the two strings after the delegate are the
        // identity hash and legacy hash the helper compares with the stored room_master_table row.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : androidx.room.RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // id is the TEXT primary key, so there is one retryCount row per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CachePurchaseRetry` (`id` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed row 42 overwrites rather than duplicates on a
                // rerun; the hash must equal the one given to RoomOpenHelper or the helper rejects
                // the database.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f67c6b39c06e492e0ad4324df4fb00c0')")
            }

            public override fun dropAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Only the data table is dropped; the master row is overwritten when
                // createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `CachePurchaseRetry`")
                val _callbacks: List<androidx.room.RoomDatabase.Callback>? = this@InAppBillingDatabaseImpl_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: androidx.room.RoomDatabase.Callback in _callbacks) {
                        // The callbacks have no work to do on destructive migration.
                    }
                }
            }

            public override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                val _callbacks: List<androidx.room.RoomDatabase.Callback>? = this@InAppBillingDatabaseImpl_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: androidx.room.RoomDatabase.Callback in _callbacks) {
                        // The callbacks have no work to do on creation.
                    }
                }
            }

            public override fun onOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Stores the connection on the base class first, then initializes the invalidation
                // tracker with it, and only after both notifies callbacks.
                this@InAppBillingDatabaseImpl_Impl.mDatabase = db
                this@InAppBillingDatabaseImpl_Impl.internalInitInvalidationTracker(db)
                val _callbacks: List<androidx.room.RoomDatabase.Callback>? = this@InAppBillingDatabaseImpl_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback: androidx.room.RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Removes any FTS sync triggers before migration runs.
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            public override fun onValidateSchema(db: androidx.sqlite.db.SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
                val _columnsCachePurchaseRetry: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(2)
                // Expected: id TEXT not null at primary key position 1, retryCount INTEGER not
                // null and outside the key, neither with a default.
                _columnsCachePurchaseRetry.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsCachePurchaseRetry.put("retryCount", androidx.room.util.TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1))
                val _indicesCachePurchaseRetry: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(0)
                // No foreign keys and no indices are expected.
                val _infoCachePurchaseRetry: androidx.room.util.TableInfo = androidx.room.util.TableInfo("CachePurchaseRetry", _columnsCachePurchaseRetry, HashSet(0), _indicesCachePurchaseRetry)
                val _existingCachePurchaseRetry: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "CachePurchaseRetry")
                // Any difference between the expected table and the one read from the file in
                // columns, keys or indices gives a failed result whose message shows both.
                if (!_infoCachePurchaseRetry.equals(_existingCachePurchaseRetry)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false, "CachePurchaseRetry(com.meltatec.feature.berry.database.CachePurchaseRetry).\n Expected:\n$_infoCachePurchaseRetry\n Found:\n$_existingCachePurchaseRetry")
                }
                return androidx.room.RoomOpenHelper.ValidationResult(true, null)
            }
        }, "f67c6b39c06e492e0ad4324df4fb00c0", "29b5689d9a1e8e08758518bb872b89e1")
        // Uses the context and file name from config and leaves both optional boolean flags false.
        val _sqliteConfig: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The actual helper comes from the factory supplied in config.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and vacuum below
        // block on disk I/O.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Without setTransactionSuccessful, the endTransaction in finally rolls the delete
            // back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `CachePurchaseRetry`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so it follows even a failed delete; the cursor is closed at once
            // because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Observes only CachePurchaseRetry, with no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CachePurchaseRetry")
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Both classes are listed with empty converter lists, so neither requires a type
        // converter.
        _typeConvertersMap.put(RetryRepository::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(InAppBillingDatabaseImpl.DatabaseCallback::class.java, emptyList<Class<*>>())
        return _typeConvertersMap
    }

    /**
     * Each call returns a fresh empty set, and getAutoMigrations likewise returns an empty list.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        val _autoMigrations: MutableList<androidx.room.migration.Migration> = ArrayList()
        return _autoMigrations
    }

    override fun getRetryState(): RetryRepository {
        // Reads the volatile field once and returns it without locking if set; otherwise it checks
        // again inside the lock so racing threads create only one repository.
        val dao = purchaseRetryDao
        return if (dao != null) dao else {
            synchronized(this) {
                if (purchaseRetryDao == null) {
                    purchaseRetryDao = DatabaseRetryRepository(this)
                }
                // Non-null here because the check above assigns the field under the same lock.
                purchaseRetryDao!!
            }
        }
    }

    override fun getCounter(): CacheDatabase.Counter {
        // Uses the same double-checked pattern and the same monitor on this instance as
        // getRetryState.
        val callback = databaseCallback
        return if (callback != null) callback else {
            synchronized(this) {
                if (databaseCallback == null) {
                    databaseCallback = InAppBillingConnectionCheckCallback(this)
                }
                databaseCallback!!
            }
        }
    }
}
