/*
 * Builds the Room-backed SQLite cache behind CoreDatabaseImpl. It creates twelve cache tables,
 * checks their on-disk shape whenever the file is opened or migrated, empties them on request and
 * hands out lazily built DAO objects. Room calls createOpenHelper once, and the RoomOpenHelper it
 * returns then drives createAllTables, onCreate, onOpen, onPreMigrate, onValidateSchema and
 * dropAllTables, based on the stored schema version and identity hash. The same twelve table names
 * appear in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a table added or renamed in one place has to change in all five.
 * Every DAO is built with this database as its only constructor argument and is kept in one lazy
 * field that a single accessor returns.
 */
package com.meltatec.feature.ably.database.impl.cache.config

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.meltatec.arch.database.CacheDatabase
import app.cache.dao.AdEventBatcher
import app.cache.dao.AdvertisementEventDao
import app.cache.dao.CacheFolderDao
import app.cache.dao.CacheFenbeRiaDao
import app.cache.dao.CacheMarketFavoriteDao
import app.cache.dao.CacheOutfitLikeDao
import app.cache.dao.CacheTabDaoImpl
import app.cache.dao.ComponentDao
import app.cache.dao.ComponentListDaoImpl
import app.cache.dao.ConfigRepository
import app.cache.dao.CouponIssueDao
import app.cache.dao.FolderRepository
import app.cache.dao.FenbeRiaDao
import app.cache.dao.FenbeRiaDaoImpl
import app.cache.dao.MarketFavoriteRepository
import app.cache.dao.OutfitBookmarkDao
import app.cache.dao.OutfitBookmarkDao2
import app.cache.dao.OutfitLikeDao
import app.cache.dao.ScreenDescriptionDaoImpl
import app.cache.dao.ScreenDescriptionRepository
import java.util.Arrays
import java.util.Collections

/**
 * Concrete database. Each abstract accessor of CoreDatabaseImpl reads exactly one lazy field
 * below, and the pairing is stated at each accessor, so trace the field an accessor reads rather
 * than matching names.
 */
@Suppress("UNCHECKED_CAST")
class CoreDatabaseImpl_Impl : CoreDatabaseImpl() {
  /**
   * Returned by configRepository(). Kotlin's lazy uses synchronized mode by default, so concurrent
   * first calls still end up sharing one CacheTabDaoImpl bound to this database.
   */
  private val mainTabDao: Lazy<CacheTabDaoImpl> = lazy {
    CacheTabDaoImpl(this)
  }

  /**
   * Returned by marketFavoriteRepository(). It is created on first access and reused for the
   * lifetime of this database object.
   */
  private val homeTabDao: Lazy<CacheMarketFavoriteDao> = lazy {
    CacheMarketFavoriteDao(this)
  }

  /**
   * Returned by adEventBatcher(). Like every field here, it is built only when first read, so an
   * unused DAO is never constructed.
   */
  private val levelDao: Lazy<AdvertisementEventDao> = lazy {
    AdvertisementEventDao(this)
  }

  /**
   * Returned by fenbeRiaDao(). It holds a FenbeRiaDaoImpl constructed with this database.
   */
  private val marketFavoriteDao: Lazy<FenbeRiaDaoImpl> = lazy {
    FenbeRiaDaoImpl(this)
  }

  /**
   * Returned by folderRepository(). It holds a CacheFenbeRiaDao constructed with this database.
   */
  private val fenbeRiaDao: Lazy<CacheFenbeRiaDao> = lazy {
    CacheFenbeRiaDao(this)
  }

  /**
   * Returned by screenDescriptionRepository(). It holds a ScreenDescriptionDaoImpl.
   */
  private val componentListDao: Lazy<ScreenDescriptionDaoImpl> = lazy {
    ScreenDescriptionDaoImpl(this)
  }

  /**
   * Returned by componentDao(). It holds a ComponentListDaoImpl.
   */
  private val screenDescriptionDao: Lazy<ComponentListDaoImpl> = lazy {
    ComponentListDaoImpl(this)
  }

  /**
   * Returned by outfitBookmarkDao2(). It holds an OutfitBookmarkDao.
   */
  private val outfitLikeDao: Lazy<OutfitBookmarkDao> = lazy {
    OutfitBookmarkDao(this)
  }

  /**
   * Returned by outfitLikeDao(). It holds a CacheOutfitLikeDao.
   */
  private val advertisementEventDao: Lazy<CacheOutfitLikeDao> = lazy {
    CacheOutfitLikeDao(this)
  }

  /**
   * Returned by couponIssueDao(). It holds a CacheFolderDao.
   */
  private val folderDao: Lazy<CacheFolderDao> = lazy {
    CacheFolderDao(this)
  }

  /**
   * Returned by getCounter() as a CacheDatabase.Counter. It holds a ConnectionCheckCallback built
   * with this database.
   */
  private val configDao: Lazy<ConnectionCheckCallback> = lazy {
    ConnectionCheckCallback(this)
  }

  /**
   * Room calls this while initialising the database. The returned helper opens the file named in
   * config and sends its lifecycle events to the delegate below. No SQL runs here; the delegate's
   * methods run only when the helper actually opens the file.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built for schema version 2. The first hash string passed after it must equal
    // the one createAllTables writes into room_master_table. The second is the legacy hash that
    // RoomOpenHelper also accepts when checking an existing file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      // Runs for a new file, or after dropAllTables during a destructive migration. IF NOT EXISTS
      // keeps each statement from failing when the table is already present.
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // Column names, types and NOT NULL flags must match the TableInfo entries in
        // onValidateSchema exactly, or the next open of this file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheMainTab` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `screenName` TEXT NOT NULL, `type` TEXT NOT NULL, `defaultQuery` TEXT, `selectedIcon` TEXT NOT NULL, `unselectedIcon` TEXT NOT NULL, `selectedColor` TEXT NOT NULL, `unselectedColor` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Twenty-six columns, twenty of them with the render_ prefix. Only id, name, type,
        // screenName, enableContentHorizontalScroll, render_textColor, render_selectedTextColor
        // and render_isAd are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheHomeTab` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `defaultQuery` TEXT, `screenName` TEXT NOT NULL, `enableContentHorizontalScroll` INTEGER NOT NULL, `render_textColor` TEXT NOT NULL, `render_selectedTextColor` TEXT NOT NULL, `render_isAd` INTEGER NOT NULL, `render_overlayText` TEXT, `render_overlay_image_width` INTEGER, `render_overlay_image_height` INTEGER, `render_overlay_image_selected_url` TEXT, `render_overlay_image_selected_contentType` TEXT, `render_overlay_image_selected_animationType` TEXT, `render_overlay_image_selected_animationDuration` REAL, `render_overlay_image_selected_animationInterval` REAL, `render_overlay_image_selected_animationRepeatCount` REAL, `render_overlay_image_unselected_url` TEXT, `render_overlay_image_unselected_contentType` TEXT, `render_overlay_image_unselected_animationType` TEXT, `render_overlay_image_unselected_animationDuration` REAL, `render_overlay_image_unselected_animationInterval` REAL, `render_overlay_image_unselected_animationRepeatCount` REAL, `render_top_bar_backgroundColor` TEXT, `render_top_bar_tintColor` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheLevel` (`level` INTEGER NOT NULL, `name` TEXT NOT NULL, `levelColor` TEXT, `emoneyPercent` INTEGER NOT NULL, PRIMARY KEY(`level`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheMarketFavorite` (`marketSno` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`marketSno`))")
        // With AUTOINCREMENT, SQLite assigns each new id above any id ever used in this table.
        // Deleting rows, including in clearAllTables, therefore never brings old ids back.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheAdvertisementEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logId` TEXT NOT NULL, `action` TEXT NOT NULL, `goodsSno` INTEGER NOT NULL, `occurredAt` TEXT NOT NULL, `listId` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `parameters` TEXT)")
        // folderSno is the only nullable column here, so a row may hold no folder value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheFenbeRia` (`goodsSno` INTEGER NOT NULL, `folderSno` INTEGER, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`goodsSno`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheFolder` (`sno` INTEGER NOT NULL, `goodsImages` TEXT NOT NULL, `title` TEXT, `countText` TEXT, `coverImage` TEXT, PRIMARY KEY(`sno`))")
        // isPrev is NOT NULL while the three value columns are all nullable, so a row may carry
        // none of stringVal, intVal or boolVal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheScreenDescription` (`descriptionKey` TEXT NOT NULL, `stringVal` TEXT, `intVal` INTEGER, `boolVal` INTEGER, `isPrev` INTEGER NOT NULL, PRIMARY KEY(`descriptionKey`))")
        // The only index in the schema. onValidateSchema expects it under exactly this name, on
        // this single column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CacheScreenDescription_isPrev` ON `CacheScreenDescription` (`isPrev`)")
        // key uses AUTOINCREMENT as well, so keys keep increasing across deletes and are not
        // reused after clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheComponentList` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `name` TEXT NOT NULL, `json` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheOutfitBookmark` (`outfitSno` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, PRIMARY KEY(`outfitSno`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheOutfitLike` (`outfitSno` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`outfitSno`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheCouponIssue` (`couponSno` INTEGER NOT NULL, `isIssued` INTEGER NOT NULL, PRIMARY KEY(`couponSno`))")
        // Room's bookkeeping table. dropAllTables does not drop it, clearAllTables does not clear
        // it and the invalidation tracker does not watch it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash that RoomOpenHelper compares on later opens. It must
        // stay equal to the first hash argument given to RoomOpenHelper below, or a later open is
        // rejected as a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55c23af061018f32d647400c5bbba910')")
      }

      // Used for a destructive migration. All twelve cache tables are dropped, then each
      // registered callback hears about it through onDestructiveMigration, and afterwards
      // RoomOpenHelper calls createAllTables to rebuild empty tables.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `CacheMainTab`")
        db.execSQL("DROP TABLE IF EXISTS `CacheHomeTab`")
        db.execSQL("DROP TABLE IF EXISTS `CacheLevel`")
        db.execSQL("DROP TABLE IF EXISTS `CacheMarketFavorite`")
        db.execSQL("DROP TABLE IF EXISTS `CacheAdvertisementEvent`")
        db.execSQL("DROP TABLE IF EXISTS `CacheFenbeRia`")
        db.execSQL("DROP TABLE IF EXISTS `CacheFolder`")
        db.execSQL("DROP TABLE IF EXISTS `CacheScreenDescription`")
        db.execSQL("DROP TABLE IF EXISTS `CacheComponentList`")
        db.execSQL("DROP TABLE IF EXISTS `CacheOutfitBookmark`")
        db.execSQL("DROP TABLE IF EXISTS `CacheOutfitLike`")
        db.execSQL("DROP TABLE IF EXISTS `CacheCouponIssue`")
        // mCallbacks is null when no callbacks were registered, so this loop and the ones below
        // check for null first.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs once, right after createAllTables, for a newly created file. It only forwards the
      // event to the registered callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        // The open handle is stored on the base class first, so code reached through the callbacks
        // below already sees the database as set.
        mDatabase = db
        // The invalidation tracker is set up on this connection before the callbacks run, so it is
        // ready when they touch the twelve tracked tables.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step and clears FTS synchronisation triggers from the file, so
      // migrations start without them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read and
      // compares them in a fixed order, returning at the first mismatch. RoomOpenHelper treats a
      // false result as a failed open or migration. Example: if a migration leaves
      // CacheLevel.levelColor NOT NULL, the CacheLevel check fails, the message shows both shapes
      // and the later tables are never examined.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 9 equals the column count. The map is keyed by name, so the order of columns in
        // CREATE TABLE does not affect the check.
        val _columnsCacheMainTab: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        // The TableInfo.Column arguments are name, SQLite type, NOT NULL flag and position in the
        // primary key (1 for the single key column, 0 for all others), followed by a null default
        // and an origin value of 1 used for every column.
        _columnsCacheMainTab.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCacheMainTab.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCacheMainTab.put("screenName", TableInfo.Column("screenName", "TEXT", true, 0,
            null, 1))
        _columnsCacheMainTab.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsCacheMainTab.put("defaultQuery", TableInfo.Column("defaultQuery", "TEXT", false, 0,
            null, 1))
        _columnsCacheMainTab.put("selectedIcon", TableInfo.Column("selectedIcon", "TEXT", true, 0,
            null, 1))
        _columnsCacheMainTab.put("unselectedIcon", TableInfo.Column("unselectedIcon", "TEXT", true,
            0, null, 1))
        _columnsCacheMainTab.put("selectedColor", TableInfo.Column("selectedColor", "TEXT", true, 0,
            null, 1))
        _columnsCacheMainTab.put("unselectedColor", TableInfo.Column("unselectedColor", "TEXT", true,
            0, null, 1))
        val _foreignKeysCacheMainTab: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheMainTab: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // No foreign keys or indices are expected here. Because both sides list indices, any index
        // found on this table in the file makes the comparison fail.
        val _infoCacheMainTab: TableInfo = TableInfo("CacheMainTab", _columnsCacheMainTab,
            _foreignKeysCacheMainTab, _indicesCacheMainTab)
        // Reads the live columns, foreign keys and indices. A missing table reads back with no
        // columns, so it fails the comparison and is not skipped.
        val _existingCacheMainTab: TableInfo = TableInfo.read(db, "CacheMainTab")
        if (!_infoCacheMainTab.equals(_existingCacheMainTab)) {
          // Returning here stops validation at the first bad table. The message names the table
          // and its entity class and prints the expected and found descriptions.
          return RoomOpenHelper.ValidationResult(false,
              "CacheMainTab(com.meltatec.feature.ably.database.impl.cache.config.CacheMainTab).\n"
                  + " Expected:\n" + _infoCacheMainTab + "\n" + " Found:\n" + _existingCacheMainTab)
        }
        // Twenty-six entries follow, the same count as in CREATE TABLE. Because lookup is by name,
        // the order of defaultQuery and screenName here does not matter.
        val _columnsCacheHomeTab: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(26)
        _columnsCacheHomeTab.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCacheHomeTab.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCacheHomeTab.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsCacheHomeTab.put("defaultQuery", TableInfo.Column("defaultQuery", "TEXT", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("screenName", TableInfo.Column("screenName", "TEXT", true, 0, null,
            1))
        _columnsCacheHomeTab.put("enableContentHorizontalScroll",
            TableInfo.Column("enableContentHorizontalScroll", "INTEGER", true, 0, null, 1))
        _columnsCacheHomeTab.put("render_textColor", TableInfo.Column("render_textColor", "TEXT",
            true, 0, null, 1))
        _columnsCacheHomeTab.put("render_selectedTextColor",
            TableInfo.Column("render_selectedTextColor", "TEXT", true, 0, null, 1))
        _columnsCacheHomeTab.put("render_isAd", TableInfo.Column("render_isAd", "INTEGER", true, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlayText", TableInfo.Column("render_overlayText", "TEXT",
            false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_width",
            TableInfo.Column("render_overlay_image_width", "INTEGER", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_height",
            TableInfo.Column("render_overlay_image_height", "INTEGER", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_url",
            TableInfo.Column("render_overlay_image_selected_url", "TEXT", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_contentType",
            TableInfo.Column("render_overlay_image_selected_contentType", "TEXT", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_animationType",
            TableInfo.Column("render_overlay_image_selected_animationType", "TEXT", false, 0, null,
            1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_animationDuration",
            TableInfo.Column("render_overlay_image_selected_animationDuration", "REAL", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_animationInterval",
            TableInfo.Column("render_overlay_image_selected_animationInterval", "REAL", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_selected_animationRepeatCount",
            TableInfo.Column("render_overlay_image_selected_animationRepeatCount", "REAL", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_url",
            TableInfo.Column("render_overlay_image_unselected_url", "TEXT", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_contentType",
            TableInfo.Column("render_overlay_image_unselected_contentType", "TEXT", false, 0, null,
            1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_animationType",
            TableInfo.Column("render_overlay_image_unselected_animationType", "TEXT", false, 0, null,
            1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_animationDuration",
            TableInfo.Column("render_overlay_image_unselected_animationDuration", "REAL", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_animationInterval",
            TableInfo.Column("render_overlay_image_unselected_animationInterval", "REAL", false, 0,
            null, 1))
        _columnsCacheHomeTab.put("render_overlay_image_unselected_animationRepeatCount",
            TableInfo.Column("render_overlay_image_unselected_animationRepeatCount", "REAL", false,
            0, null, 1))
        _columnsCacheHomeTab.put("render_top_bar_backgroundColor",
            TableInfo.Column("render_top_bar_backgroundColor", "TEXT", false, 0, null, 1))
        _columnsCacheHomeTab.put("render_top_bar_tintColor",
            TableInfo.Column("render_top_bar_tintColor", "TEXT", false, 0, null, 1))
        val _foreignKeysCacheHomeTab: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheHomeTab: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheHomeTab: TableInfo = TableInfo("CacheHomeTab", _columnsCacheHomeTab,
            _foreignKeysCacheHomeTab, _indicesCacheHomeTab)
        val _existingCacheHomeTab: TableInfo = TableInfo.read(db, "CacheHomeTab")
        if (!_infoCacheHomeTab.equals(_existingCacheHomeTab)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheHomeTab(com.meltatec.feature.ably.database.impl.cache.config.CacheHomeTab).\n"
                  + " Expected:\n" + _infoCacheHomeTab + "\n" + " Found:\n" + _existingCacheHomeTab)
        }
        // level is an INTEGER primary key at position 1, so the file must have exactly this one
        // key column with that type.
        val _columnsCacheLevel: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsCacheLevel.put("level", TableInfo.Column("level", "INTEGER", true, 1, null, 1))
        _columnsCacheLevel.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCacheLevel.put("levelColor", TableInfo.Column("levelColor", "TEXT", false, 0, null,
            1))
        _columnsCacheLevel.put("emoneyPercent", TableInfo.Column("emoneyPercent", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysCacheLevel: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheLevel: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheLevel: TableInfo = TableInfo("CacheLevel", _columnsCacheLevel,
            _foreignKeysCacheLevel, _indicesCacheLevel)
        val _existingCacheLevel: TableInfo = TableInfo.read(db, "CacheLevel")
        if (!_infoCacheLevel.equals(_existingCacheLevel)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheLevel(com.meltatec.feature.ably.database.impl.cache.config.CacheLevel).\n"
                  + " Expected:\n" + _infoCacheLevel + "\n" + " Found:\n" + _existingCacheLevel)
        }
        // Two columns: marketSno as the sole key and isFavorite, both NOT NULL.
        val _columnsCacheMarketFavorite: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsCacheMarketFavorite.put("marketSno", TableInfo.Column("marketSno", "INTEGER", true, 1,
            null, 1))
        _columnsCacheMarketFavorite.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true,
            0, null, 1))
        val _foreignKeysCacheMarketFavorite: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheMarketFavorite: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheMarketFavorite: TableInfo = TableInfo("CacheMarketFavorite",
            _columnsCacheMarketFavorite, _foreignKeysCacheMarketFavorite,
            _indicesCacheMarketFavorite)
        val _existingCacheMarketFavorite: TableInfo = TableInfo.read(db, "CacheMarketFavorite")
        if (!_infoCacheMarketFavorite.equals(_existingCacheMarketFavorite)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheMarketFavorite(com.meltatec.feature.ably.database.impl.cache.market.CacheMarketFavorite).\n"
                  + " Expected:\n" + _infoCacheMarketFavorite + "\n" + " Found:\n" +
                  _existingCacheMarketFavorite)
        }
        val _columnsCacheAdvertisementEvent: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(8)
        // AUTOINCREMENT is not part of TableInfo, so the check covers only an INTEGER NOT NULL key
        // at position 1 and does not look at the sequence behaviour.
        _columnsCacheAdvertisementEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            1))
        _columnsCacheAdvertisementEvent.put("logId", TableInfo.Column("logId", "TEXT", true, 0, null,
            1))
        _columnsCacheAdvertisementEvent.put("action", TableInfo.Column("action", "TEXT", true, 0,
            null, 1))
        _columnsCacheAdvertisementEvent.put("goodsSno", TableInfo.Column("goodsSno", "INTEGER", true,
            0, null, 1))
        _columnsCacheAdvertisementEvent.put("occurredAt", TableInfo.Column("occurredAt", "TEXT", true,
            0, null, 1))
        _columnsCacheAdvertisementEvent.put("listId", TableInfo.Column("listId", "TEXT", true, 0,
            null, 1))
        _columnsCacheAdvertisementEvent.put("campaignId", TableInfo.Column("campaignId", "TEXT", true,
            0, null, 1))
        _columnsCacheAdvertisementEvent.put("parameters", TableInfo.Column("parameters", "TEXT",
            false, 0, null, 1))
        val _foreignKeysCacheAdvertisementEvent: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheAdvertisementEvent: MutableSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoCacheAdvertisementEvent: TableInfo = TableInfo("CacheAdvertisementEvent",
            _columnsCacheAdvertisementEvent, _foreignKeysCacheAdvertisementEvent,
            _indicesCacheAdvertisementEvent)
        val _existingCacheAdvertisementEvent: TableInfo = TableInfo.read(db,
            "CacheAdvertisementEvent")
        if (!_infoCacheAdvertisementEvent.equals(_existingCacheAdvertisementEvent)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheAdvertisementEvent(com.meltatec.feature.ably.database.impl.cache.CacheAdvertisementEvent).\n"
                  + " Expected:\n" + _infoCacheAdvertisementEvent + "\n" + " Found:\n" +
                  _existingCacheAdvertisementEvent)
        }
        // folderSno is expected to be nullable, as in its CREATE statement. Changing nullability
        // on only one side breaks the check.
        val _columnsCacheFenbeRia: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsCacheFenbeRia.put("goodsSno", TableInfo.Column("goodsSno", "INTEGER", true, 1,
            null, 1))
        _columnsCacheFenbeRia.put("folderSno", TableInfo.Column("folderSno", "INTEGER", false, 0,
            null, 1))
        _columnsCacheFenbeRia.put("isLiked", TableInfo.Column("isLiked", "INTEGER", true, 0, null,
            1))
        val _foreignKeysCacheFenbeRia: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheFenbeRia: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheFenbeRia: TableInfo = TableInfo("CacheFenbeRia", _columnsCacheFenbeRia,
            _foreignKeysCacheFenbeRia, _indicesCacheFenbeRia)
        val _existingCacheFenbeRia: TableInfo = TableInfo.read(db, "CacheFenbeRia")
        if (!_infoCacheFenbeRia.equals(_existingCacheFenbeRia)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheFenbeRia(com.meltatec.feature.ably.database.impl.cache.CacheFenbeRia).\n" +
                  " Expected:\n" + _infoCacheFenbeRia + "\n" + " Found:\n" + _existingCacheFenbeRia)
        }
        // goodsImages is the only NOT NULL column besides the key sno.
        val _columnsCacheFolder: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsCacheFolder.put("sno", TableInfo.Column("sno", "INTEGER", true, 1, null, 1))
        _columnsCacheFolder.put("goodsImages", TableInfo.Column("goodsImages", "TEXT", true, 0,
            null, 1))
        _columnsCacheFolder.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsCacheFolder.put("countText", TableInfo.Column("countText", "TEXT", false, 0, null,
            1))
        _columnsCacheFolder.put("coverImage", TableInfo.Column("coverImage", "TEXT", false, 0, null,
            1))
        val _foreignKeysCacheFolder: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheFolder: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheFolder: TableInfo = TableInfo("CacheFolder", _columnsCacheFolder,
            _foreignKeysCacheFolder, _indicesCacheFolder)
        val _existingCacheFolder: TableInfo = TableInfo.read(db, "CacheFolder")
        if (!_infoCacheFolder.equals(_existingCacheFolder)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheFolder(com.meltatec.feature.ably.database.impl.cache.CacheFolder).\n" +
                  " Expected:\n" + _infoCacheFolder + "\n" + " Found:\n" + _existingCacheFolder)
        }
        // Five columns. Only descriptionKey, the key, and isPrev must be non-null.
        val _columnsCacheScreenDescription: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsCacheScreenDescription.put("descriptionKey", TableInfo.Column("descriptionKey",
            "TEXT", true, 1, null, 1))
        _columnsCacheScreenDescription.put("stringVal", TableInfo.Column("stringVal", "TEXT", false,
            0, null, 1))
        _columnsCacheScreenDescription.put("intVal", TableInfo.Column("intVal", "INTEGER", false, 0,
            null, 1))
        _columnsCacheScreenDescription.put("boolVal", TableInfo.Column("boolVal", "INTEGER", false,
            0, null, 1))
        _columnsCacheScreenDescription.put("isPrev", TableInfo.Column("isPrev", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysCacheScreenDescription: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        // Capacity 1, because the isPrev index is the only index expected in the whole schema.
        val _indicesCacheScreenDescription: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Expected index: non-unique, on isPrev alone, ascending. The name, uniqueness, column
        // list and order must all match what the file reports.
        _indicesCacheScreenDescription.add(TableInfo.Index("index_CacheScreenDescription_isPrev",
            false, Arrays.asList("isPrev"), Arrays.asList("ASC")))
        val _infoCacheScreenDescription: TableInfo = TableInfo("CacheScreenDescription",
            _columnsCacheScreenDescription, _foreignKeysCacheScreenDescription,
            _indicesCacheScreenDescription)
        val _existingCacheScreenDescription: TableInfo = TableInfo.read(db,
            "CacheScreenDescription")
        if (!_infoCacheScreenDescription.equals(_existingCacheScreenDescription)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheScreenDescription(com.meltatec.feature.ably.database.impl.cache.CacheScreenDescription).\n"
                  + " Expected:\n" + _infoCacheScreenDescription + "\n" + " Found:\n" +
                  _existingCacheScreenDescription)
        }
        // As with CacheAdvertisementEvent, the AUTOINCREMENT on key is not checked. Only the four
        // columns and the single-column key are compared.
        val _columnsCacheComponentList: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsCacheComponentList.put("key", TableInfo.Column("key", "INTEGER", true, 1, null, 1))
        _columnsCacheComponentList.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        _columnsCacheComponentList.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCacheComponentList.put("json", TableInfo.Column("json", "TEXT", true, 0, null, 1))
        val _foreignKeysCacheComponentList: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheComponentList: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheComponentList: TableInfo = TableInfo("CacheComponentList",
            _columnsCacheComponentList, _foreignKeysCacheComponentList, _indicesCacheComponentList)
        val _existingCacheComponentList: TableInfo = TableInfo.read(db, "CacheComponentList")
        if (!_infoCacheComponentList.equals(_existingCacheComponentList)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheComponentList(com.meltatec.feature.ably.database.impl.cache.CacheComponentList).\n"
                  + " Expected:\n" + _infoCacheComponentList + "\n" + " Found:\n" +
                  _existingCacheComponentList)
        }
        // Same two-column shape as CacheOutfitLike and CacheCouponIssue: an INTEGER key plus one
        // NOT NULL INTEGER flag.
        val _columnsCacheOutfitBookmark: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsCacheOutfitBookmark.put("outfitSno", TableInfo.Column("outfitSno", "INTEGER", true,
            1, null, 1))
        _columnsCacheOutfitBookmark.put("isBookmarked", TableInfo.Column("isBookmarked", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysCacheOutfitBookmark: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheOutfitBookmark: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheOutfitBookmark: TableInfo = TableInfo("CacheOutfitBookmark",
            _columnsCacheOutfitBookmark, _foreignKeysCacheOutfitBookmark,
            _indicesCacheOutfitBookmark)
        val _existingCacheOutfitBookmark: TableInfo = TableInfo.read(db, "CacheOutfitBookmark")
        if (!_infoCacheOutfitBookmark.equals(_existingCacheOutfitBookmark)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheOutfitBookmark(com.meltatec.feature.ably.database.impl.cache.outfits.CacheOutfitBookmark).\n"
                  + " Expected:\n" + _infoCacheOutfitBookmark + "\n" + " Found:\n" +
                  _existingCacheOutfitBookmark)
        }
        // Keyed on outfitSno, like CacheOutfitBookmark, but with isLiked as its flag column.
        val _columnsCacheOutfitLike: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsCacheOutfitLike.put("outfitSno", TableInfo.Column("outfitSno", "INTEGER", true, 1,
            null, 1))
        _columnsCacheOutfitLike.put("isLiked", TableInfo.Column("isLiked", "INTEGER", true, 0, null,
            1))
        val _foreignKeysCacheOutfitLike: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheOutfitLike: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheOutfitLike: TableInfo = TableInfo("CacheOutfitLike", _columnsCacheOutfitLike,
            _foreignKeysCacheOutfitLike, _indicesCacheOutfitLike)
        val _existingCacheOutfitLike: TableInfo = TableInfo.read(db, "CacheOutfitLike")
        if (!_infoCacheOutfitLike.equals(_existingCacheOutfitLike)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheOutfitLike(com.meltatec.feature.ably.database.impl.cache.outfits.CacheOutfitLike).\n"
                  + " Expected:\n" + _infoCacheOutfitLike + "\n" + " Found:\n" +
                  _existingCacheOutfitLike)
        }
        // Last table checked. couponSno is the key and isIssued must be non-null.
        val _columnsCacheCouponIssue: MutableMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsCacheCouponIssue.put("couponSno", TableInfo.Column("couponSno", "INTEGER", true, 1,
            null, 1))
        _columnsCacheCouponIssue.put("isIssued", TableInfo.Column("isIssued", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysCacheCouponIssue: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesCacheCouponIssue: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCacheCouponIssue: TableInfo = TableInfo("CacheCouponIssue", _columnsCacheCouponIssue,
            _foreignKeysCacheCouponIssue, _indicesCacheCouponIssue)
        val _existingCacheCouponIssue: TableInfo = TableInfo.read(db, "CacheCouponIssue")
        if (!_infoCacheCouponIssue.equals(_existingCacheCouponIssue)) {
          return RoomOpenHelper.ValidationResult(false,
              "CacheCouponIssue(com.meltatec.feature.ably.database.impl.cache.CacheCouponIssue).\n"
                  + " Expected:\n" + _infoCacheCouponIssue + "\n" + " Found:\n" +
                  _existingCacheCouponIssue)
        }
        // Reached only when all twelve tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "55c23af061018f32d647400c5bbba910", "63c13624685aa18db5b7e3f7cf24355d")
    // The SQLite configuration takes the context and file name from Room's configuration and
    // installs the RoomOpenHelper above as its callback, so every open passes through the
    // delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the database builder's configuration, which decides the SQLite
    // implementation behind the returned helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties all twelve cache tables in one transaction and then compacts the file. Table
   * definitions, the isPrev index and room_master_table are left in place.
   */
  override fun clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread()
    // The delete statements and the maintenance steps in the finally block all run on this
    // writable handle.
    val _db = super.openHelper.writableDatabase
    try {
      // The transaction is opened through the database object rather than on _db, so Room's own
      // transaction handling, including the invalidation tracker, takes part.
      super.beginTransaction()
      // No table has foreign keys, so the deletes can run in any order.
      _db.execSQL("DELETE FROM `CacheMainTab`")
      _db.execSQL("DELETE FROM `CacheHomeTab`")
      _db.execSQL("DELETE FROM `CacheLevel`")
      _db.execSQL("DELETE FROM `CacheMarketFavorite`")
      _db.execSQL("DELETE FROM `CacheAdvertisementEvent`")
      _db.execSQL("DELETE FROM `CacheFenbeRia`")
      _db.execSQL("DELETE FROM `CacheFolder`")
      _db.execSQL("DELETE FROM `CacheScreenDescription`")
      _db.execSQL("DELETE FROM `CacheComponentList`")
      _db.execSQL("DELETE FROM `CacheOutfitBookmark`")
      _db.execSQL("DELETE FROM `CacheOutfitLike`")
      _db.execSQL("DELETE FROM `CacheCouponIssue`")
      // Success is marked only after all twelve deletes. If any execSQL throws, endTransaction
      // rolls everything back and no table is left half cleared.
      super.setTransactionSuccessful()
    } finally {
      // The finally block also runs after a failed delete, so the checkpoint and VACUUM below run
      // even after a rollback.
      super.endTransaction()
      // Copies write-ahead-log content back into the main file. The returned cursor is closed
      // immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. This check skips it when an outer transaction
      // is still open on this connection, for example when clearAllTables was called from inside
      // one.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released and the file can
        // shrink.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lists the tables whose changes observers can follow. These are the same twelve created in
   * createAllTables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema defines no FTS tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheMainTab", "CacheHomeTab",
        "CacheLevel", "CacheMarketFavorite", "CacheAdvertisementEvent", "CacheFenbeRia",
        "CacheFolder", "CacheScreenDescription", "CacheComponentList", "CacheOutfitBookmark",
        "CacheOutfitLike", "CacheCouponIssue")
  }

  /**
   * Tells Room which type converter classes each DAO type and the DatabaseCallback need. All
   * eleven entries map to an empty list, so no converter has to be supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ConfigRepository::class.java, Collections.emptyList())
    _typeConvertersMap.put(MarketFavoriteRepository::class.java, Collections.emptyList())
    _typeConvertersMap.put(AdEventBatcher::class.java, Collections.emptyList())
    _typeConvertersMap.put(FenbeRiaDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(FolderRepository::class.java, Collections.emptyList())
    _typeConvertersMap.put(ScreenDescriptionRepository::class.java, Collections.emptyList())
    _typeConvertersMap.put(ComponentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(OutfitBookmarkDao2::class.java, Collections.emptyList())
    _typeConvertersMap.put(OutfitLikeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CouponIssueDao::class.java, Collections.emptyList())
    // The DatabaseCallback nested in CoreDatabaseImpl is registered here alongside the DAO
    // interfaces, and it also needs no converters.
    _typeConvertersMap.put(CoreDatabaseImpl.DatabaseCallback::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty list and ignores autoMigrationSpecs, because no automatic migrations are
   * declared.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Empty, which matches the absence of automatic migrations, so no spec class has to be given to
   * the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Returns the ConnectionCheckCallback held in configDao as the CacheDatabase.Counter, building
   * it on the first call.
   */
  override fun getCounter(): CacheDatabase.Counter {
    return this.configDao.value
  }

  /**
   * Returns the ScreenDescriptionDaoImpl held in componentListDao.
   */
  override fun screenDescriptionRepository(): ScreenDescriptionRepository {
    return this.componentListDao.value
  }

  /**
   * Returns the CacheOutfitLikeDao held in advertisementEventDao.
   */
  override fun outfitLikeDao(): OutfitLikeDao {
    return this.advertisementEventDao.value
  }

  /**
   * Returns the CacheFolderDao held in folderDao.
   */
  override fun couponIssueDao(): CouponIssueDao {
    return this.folderDao.value
  }

  /**
   * Returns the CacheTabDaoImpl held in mainTabDao.
   */
  override fun configRepository(): ConfigRepository {
    return this.mainTabDao.value
  }

  /**
   * Returns the FenbeRiaDaoImpl held in marketFavoriteDao.
   */
  override fun fenbeRiaDao(): FenbeRiaDao {
    return this.marketFavoriteDao.value
  }

  /**
   * Returns the CacheFenbeRiaDao held in fenbeRiaDao.
   */
  override fun folderRepository(): FolderRepository {
    return this.fenbeRiaDao.value
  }

  /**
   * Returns the CacheMarketFavoriteDao held in homeTabDao.
   */
  override fun marketFavoriteRepository(): MarketFavoriteRepository {
    return this.homeTabDao.value
  }

  /**
   * Returns the OutfitBookmarkDao held in outfitLikeDao.
   */
  override fun outfitBookmarkDao2(): OutfitBookmarkDao2 {
    return this.outfitLikeDao.value
  }

  /**
   * Returns the AdvertisementEventDao held in levelDao.
   */
  override fun adEventBatcher(): AdEventBatcher {
    return this.levelDao.value
  }

  /**
   * Returns the ComponentListDaoImpl held in screenDescriptionDao. As with every accessor here,
   * repeated calls return the same instance.
   */
  override fun componentDao(): ComponentDao {
    return this.screenDescriptionDao.value
  }
}
