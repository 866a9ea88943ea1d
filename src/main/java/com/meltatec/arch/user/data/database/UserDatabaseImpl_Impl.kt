/*
 * Supplies the concrete Room database for the single CacheUser table, plus the objects that read
 * it. createOpenHelper wires a RoomOpenHelper delegate whose create, drop, open and validate steps
 * define and check the table, then hands it to the configured SQLite helper factory. The
 * invalidation tracker watches only CacheUser, and clearAllTables empties that table and compacts
 * the file. measure and getCounter each build their object once per database, under a lock on this
 * instance, and keep it in a volatile field. The CREATE TABLE text, the 52 column checks and the
 * identity hash describe the same schema and must be kept in step with each other.
 */
package com.meltatec.arch.user.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.user.cache.UserCacheDaoImpl
import app.user.cache.UserCacheRepository
import com.meltatec.arch.database.CacheDatabase
import java.util.Collections

/**
 * Concrete UserDatabaseImpl whose members use the superclass's openHelper, transaction methods,
 * mCallbacks and mDatabase directly.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UserDatabaseImpl_Impl : UserDatabaseImpl() {
    /**
     * Holds the cached repository returned by measure. It is volatile so that the unlocked null
     * check in measure sees a fully built instance written by another thread.
     */
    @JvmField
    @Volatile
    var _userDao: UserCacheDaoImpl? = null

    /**
     * Holds the cached Counter returned by getCounter, published in the same double-checked way as
     * _userDao.
     */
    @JvmField
    @Volatile
    var _databaseHelper: UserDatabaseHelperImpl? = null

    /**
     * Builds the helper Room opens the file with. A RoomOpenHelper carrying this schema's steps
     * becomes the callback of a SQLite helper made by the configured factory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the file's
        // version to choose between creating, upgrading and a plain open.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                // Runs on a brand-new file. It creates CacheUser with sno as the TEXT primary key,
                // then stores the identity hash in room_master_table so later opens can compare it
                // with the hash passed to RoomOpenHelper below.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Nullability here must match the notNull flags in onValidateSchema. For
                    // example, email has no NOT NULL and is flagged false, while experimentGroups
                    // is NOT NULL and flagged true.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `CacheUser` (`sno` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `level` INTEGER NOT NULL, `emoney` INTEGER NOT NULL, `birthDate` INTEGER, `profileImageUrl` TEXT, `couponsCount` INTEGER NOT NULL, `cartsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `favoritesCount` INTEGER NOT NULL, `ordersCount` INTEGER NOT NULL, `qnasCount` INTEGER NOT NULL, `mobile` TEXT, `reviewsCount` INTEGER NOT NULL, `smsAgreedAt` INTEGER, `pushAgreedAt` INTEGER, `nightPushAgreedAt` INTEGER, `likeFoldersCount` INTEGER NOT NULL, `height` INTEGER, `weight` INTEGER, `top` INTEGER, `bottom` INTEGER, `shoes` INTEGER, `bodyType` INTEGER, `skinProblems` TEXT, `lastNotifiedAt` INTEGER, `age` INTEGER, `ageRange` TEXT, `ordersCountInLast3month` INTEGER NOT NULL, `ordersAmountInLast3month` INTEGER NOT NULL, `lastOrderedDate` INTEGER, `lastConnectedDate` INTEGER, `firstOrderedDate` INTEGER, `registeredDate` INTEGER, `experimentGroups` TEXT NOT NULL, `availableReviewCount` INTEGER NOT NULL, `availablePoint` INTEGER NOT NULL, `customPersonalInfoCollectionAgreed` INTEGER NOT NULL, `isDefaultAddressRural` INTEGER NOT NULL, `needOnboard` INTEGER, `memberGroup_name` TEXT, `memberGroup_level` INTEGER, `memberGroup_levelColor` TEXT, `memberGroup_levelImageUrl` TEXT, `skinTone_sno` INTEGER, `skinTone_name` TEXT, `skinType_sno` INTEGER, `skinType_name` TEXT, `memberGroup_isLinkCampaignAffiliator` INTEGER, `memberGroup_linkCampaignOnboardingDeeplink` TEXT, PRIMARY KEY(`sno`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The quoted hash must equal the first hash string passed to RoomOpenHelper.
                    // INSERT OR REPLACE keeps a single row for the fixed id even if this runs
                    // again.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccdc1efb5c7f6ab7873d75bc5e13cad7')")
                }

                // Used when Room falls back to a destructive migration. It drops the only table,
                // then notifies each registered callback through onDestructiveMigration.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `CacheUser`")
                    // mCallbacks is read once into a local and may be null when no callbacks were
                    // registered, so the loop is guarded.
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a new file and forwards onCreate to each
                // registered callback in list order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                // Runs on every open, after creation or migration has finished.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is assigned and the invalidation tracker initialised on this
                    // connection before any callback runs, so the tracker is ready before
                    // callbacks touch the table.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                // Runs before any migration step and removes full-text-search sync triggers from
                // the file, so migrations start without them.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Checks that the CacheUser table in the file matches the expected definition. The
                // 52 expected columns, with no foreign keys and no indices, go into a TableInfo
                // that is compared with what TableInfo.read finds.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // The initial capacity of 52 equals the number of columns put below, one for
                    // each column of the CREATE TABLE statement.
                    val _columnsCacheUser = HashMap<String, TableInfo.Column>(52)
                    // The Column arguments are name, SQL type, notNull, primary-key position and
                    // default value. sno is the only column with position 1, matching PRIMARY
                    // KEY(`sno`); every other column has 0, and none declares a default.
                    _columnsCacheUser["sno"] = TableInfo.Column(
                        "sno",
                        "TEXT",
                        true,
                        1,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // Not-null INTEGER columns such as isAnonymous must stay NOT NULL in the
                    // CREATE TABLE text. Adding or removing NOT NULL on only one side makes the
                    // final comparison fail.
                    _columnsCacheUser["isAnonymous"] = TableInfo.Column(
                        "isAnonymous",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["email"] = TableInfo.Column(
                        "email",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["name"] = TableInfo.Column(
                        "name",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["level"] = TableInfo.Column(
                        "level",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["emoney"] = TableInfo.Column(
                        "emoney",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // Nullable INTEGER columns like birthDate are flagged false, so a stored row
                    // may hold NULL here.
                    _columnsCacheUser["birthDate"] = TableInfo.Column(
                        "birthDate",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["profileImageUrl"] = TableInfo.Column(
                        "profileImageUrl",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["couponsCount"] = TableInfo.Column(
                        "couponsCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["cartsCount"] = TableInfo.Column(
                        "cartsCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["likesCount"] = TableInfo.Column(
                        "likesCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["favoritesCount"] = TableInfo.Column(
                        "favoritesCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["ordersCount"] = TableInfo.Column(
                        "ordersCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["qnasCount"] = TableInfo.Column(
                        "qnasCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["mobile"] = TableInfo.Column(
                        "mobile",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["reviewsCount"] = TableInfo.Column(
                        "reviewsCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["smsAgreedAt"] = TableInfo.Column(
                        "smsAgreedAt",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["pushAgreedAt"] = TableInfo.Column(
                        "pushAgreedAt",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["nightPushAgreedAt"] = TableInfo.Column(
                        "nightPushAgreedAt",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["likeFoldersCount"] = TableInfo.Column(
                        "likeFoldersCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["height"] = TableInfo.Column(
                        "height",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["weight"] = TableInfo.Column(
                        "weight",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["top"] = TableInfo.Column(
                        "top",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["bottom"] = TableInfo.Column(
                        "bottom",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["shoes"] = TableInfo.Column(
                        "shoes",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["bodyType"] = TableInfo.Column(
                        "bodyType",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["skinProblems"] = TableInfo.Column(
                        "skinProblems",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["lastNotifiedAt"] = TableInfo.Column(
                        "lastNotifiedAt",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["age"] = TableInfo.Column(
                        "age",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["ageRange"] = TableInfo.Column(
                        "ageRange",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // The map key and the name argument must both match the column name in CREATE
                    // TABLE exactly, including case and digits as in ordersCountInLast3month,
                    // because TableInfo.read returns the file's real names.
                    _columnsCacheUser["ordersCountInLast3month"] = TableInfo.Column(
                        "ordersCountInLast3month",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["ordersAmountInLast3month"] = TableInfo.Column(
                        "ordersAmountInLast3month",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["lastOrderedDate"] = TableInfo.Column(
                        "lastOrderedDate",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["lastConnectedDate"] = TableInfo.Column(
                        "lastConnectedDate",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["firstOrderedDate"] = TableInfo.Column(
                        "firstOrderedDate",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["registeredDate"] = TableInfo.Column(
                        "registeredDate",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // experimentGroups and sno are the only TEXT columns flagged notNull; all
                    // other TEXT columns are nullable.
                    _columnsCacheUser["experimentGroups"] = TableInfo.Column(
                        "experimentGroups",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["availableReviewCount"] = TableInfo.Column(
                        "availableReviewCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["availablePoint"] = TableInfo.Column(
                        "availablePoint",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["customPersonalInfoCollectionAgreed"] = TableInfo.Column(
                        "customPersonalInfoCollectionAgreed",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["isDefaultAddressRural"] = TableInfo.Column(
                        "isDefaultAddressRural",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["needOnboard"] = TableInfo.Column(
                        "needOnboard",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // The memberGroup_, skinTone_ and skinType_ prefixed columns are all nullable,
                    // so a row may leave every one of them NULL.
                    _columnsCacheUser["memberGroup_name"] = TableInfo.Column(
                        "memberGroup_name",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["memberGroup_level"] = TableInfo.Column(
                        "memberGroup_level",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["memberGroup_levelColor"] = TableInfo.Column(
                        "memberGroup_levelColor",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["memberGroup_levelImageUrl"] = TableInfo.Column(
                        "memberGroup_levelImageUrl",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["skinTone_sno"] = TableInfo.Column(
                        "skinTone_sno",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["skinTone_name"] = TableInfo.Column(
                        "skinTone_name",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["skinType_sno"] = TableInfo.Column(
                        "skinType_sno",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["skinType_name"] = TableInfo.Column(
                        "skinType_name",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // Column order does not affect the check, because the comparison uses this
                    // name-keyed map rather than positions.
                    _columnsCacheUser["memberGroup_isLinkCampaignAffiliator"] = TableInfo.Column(
                        "memberGroup_isLinkCampaignAffiliator",
                        "INTEGER",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsCacheUser["memberGroup_linkCampaignOnboardingDeeplink"] = TableInfo.Column(
                        "memberGroup_linkCampaignOnboardingDeeplink",
                        "TEXT",
                        false,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // The empty foreign-key and index sets state that CacheUser has neither. A
                    // foreign key or index present in the file but absent here makes the
                    // comparison fail.
                    val _foreignKeysCacheUser =
                        HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCacheUser = HashSet<TableInfo.Index>(0)
                    // The expected definition is built from the three collections above.
                    val _infoCacheUser = TableInfo(
                        "CacheUser",
                        _columnsCacheUser,
                        _foreignKeysCacheUser,
                        _indicesCacheUser
                    )
                    // Reads the columns, foreign keys and indices of CacheUser as they currently
                    // exist in the file.
                    val _existingCacheUser = TableInfo.read(
                        db,
                        "CacheUser"
                    )
                    // On a mismatch the result is invalid, and its message prints both
                    // definitions, expected first, so the differing column can be found by
                    // comparing the two dumps.
                    return if (!_infoCacheUser.equals(_existingCacheUser)) {
                        RoomOpenHelper.ValidationResult(
                            false,
                            "CacheUser(com.meltatec.arch.user.data.database.cache.CacheUser).\n Expected:\n$_infoCacheUser\n Found:\n$_existingCacheUser"
                        )
                    } else {
                        // A matching table yields a valid result with no message.
                        RoomOpenHelper.ValidationResult(true, null)
                    }
                }
            },
            "ccdc1efb5c7f6ab7873d75bc5e13cad7",
            "d0bbfd23af9a8c3ac14179079adadf61"
        )
        // The SQLite helper gets the database name from config, which is null for an in-memory
        // database, and uses the RoomOpenHelper above as its callback.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The helper comes from the factory in config, so the SQLite implementation is chosen by
        // whoever built the configuration.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Observes CacheUser only; the empty maps mean no shadow tables and no views depend on it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheUser")
    }

    /**
     * Empties CacheUser, then checkpoints and compacts the file.
     */
    public override fun clearAllTables() {
        // Throws if called on the main thread, before any work starts.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The DELETE runs in a transaction that is marked successful only if it completes
            // without throwing. endTransaction in finally then commits or rolls back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `CacheUser`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint moves logged pages into the main
            // file. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot run VACUUM inside a transaction, so VACUUM is skipped when this method
            // was called within an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Registers UserCacheRepository and DatabaseHelper as types whose required type converters
     * Room must supply. Both lists are empty, so neither needs any.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[UserCacheRepository::class.java] = Collections.emptyList()
        _typeConvertersMap[DatabaseHelper::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * Returns a new empty set, so Room needs no auto-migration specs.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Returns a new empty list, so Room gets no automatic migrations from this class.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Returns the one UserCacheDaoImpl for this database, creating it on first use.
     */
    override val measure: UserCacheRepository
        get() {
            // Fast path: once the volatile field is set, it is returned without locking.
            return if (_userDao != null) {
                _userDao!!
            } else {
                // Double-checked creation: the field is tested again under the lock on this
                // database, so two threads racing on the first call still construct only one
                // instance.
                synchronized(this) {
                    if (_userDao == null) {
                        _userDao = UserCacheDaoImpl(this)
                    }
                    return _userDao!!
                }
            }
        }

    /**
     * Uses the same lazy, locked, create-once pattern as measure to return the
     * UserDatabaseHelperImpl as the Counter.
     */
    override fun getCounter(): CacheDatabase.Counter {
            return if (_databaseHelper != null) {
                _databaseHelper!!
            } else {
                // Both getters lock the same monitor, so first calls to either one wait for each
                // other.
                synchronized(this) {
                    if (_databaseHelper == null) {
                        _databaseHelper = UserDatabaseHelperImpl(this)
                    }
                    return _databaseHelper!!
                }
            }
        }
}
