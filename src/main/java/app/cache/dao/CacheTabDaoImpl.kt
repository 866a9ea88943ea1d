/*
 * Stores and reads back cached tab configuration in a Room database, with home tabs, levels and
 * main tabs each in their own table. Every suspend function runs its work inside a database
 * transaction, either by wrapping ConfigRepository's body in withTransaction or by passing a
 * callable to CoroutinesRoom.execute. The three query methods are blocking reads that walk a
 * cursor and build the cache objects by hand. They map enum columns from their stored constant
 * names, the default query through MapTypeConverter, and overlay text from JSON, and they rebuild
 * nested embedded objects from prefixed render columns. The two to-string helpers produce the same
 * enum spellings that the home tab query parses.
 */
package app.cache.dao

import android.database.Cursor
import app.cache.home.CacheHomeTab
import app.cache.home.CacheHomeTab.CacheRender
import app.cache.home.CacheHomeTab.CacheRender.OverlayImage
import app.cache.home.CacheHomeTab.CacheRender.OverlayImage.ImageSource
import app.cache.home.CacheHomeTab.CacheRender.TopBar
import app.cache.home.CacheMainTab
import app.cache.home.CacheMainTabRender
import app.cache.home.CacheTabBadge
import app.json.JsonUtils
import com.meltatec.arch.database.converter.MapTypeConverter
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.meltatec.feature.ably.domain.dto.config.Level
import com.meltatec.feature.ably.domain.entity.config.MainTab
import java.util.concurrent.Callable
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabImageType
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import com.meltatec.feature.ably.domain.entity.config.OverlayAnimationType
import com.google.gson.reflect.TypeToken
import androidx.room.withTransaction

class CacheTabDaoImpl(
  @JvmField val database: RoomDatabase,
) : ConfigRepository() {
  /**
   * The home tab and main tab queries both pass the nullable stored defaultQuery string through
   * toMap to get the map value handed to the cache objects.
   */
  val __mapTypeConverter: MapTypeConverter = MapTypeConverter

  /**
   * This is the same instance as database, exposed under a second name.
   */
  @JvmField val __db: RoomDatabase = database

  /**
   * All six adapters and statements are built once per DAO against the same database. The home tab
   * and main tab inserters also receive this DAO instance; the level inserter and the three
   * deleters do not.
   */
  @JvmField val homeTabInserter: HomeTabInsertAdapter = HomeTabInsertAdapter(this, database)

  @JvmField val mainTabInserter: MainTabInsertAdapter = MainTabInsertAdapter(this, database)

  @JvmField val levelInserter: LevelInsertAdapter = LevelInsertAdapter(database)

  @JvmField val homeTabDeleter: HomeTabDeleteAllStatement = HomeTabDeleteAllStatement(database)

  @JvmField val levelDeleter: LevelDeleteAllStatement = LevelDeleteAllStatement(database)

  @JvmField val mainTabDeleter: MainTabDeleteAllStatement = MainTabDeleteAllStatement(database)

  // The transactional overrides run the base implementation (clear, then insert) inside one
  // database transaction.
  override suspend fun deleteItems(items: ArrayList<HomeTab>): Unit = database.withTransaction {
    // The labelled super call selects ConfigRepository's body. An unqualified call would re-enter
    // this override and recurse.
    super@CacheTabDaoImpl.deleteItems(items)
  }

  /**
   * Levels follow the same pattern: because ConfigRepository.updateItems runs inside the
   * transaction, an exception partway through rolls back the clear together with any inserts.
   */
  override suspend fun updateItems(items: ArrayList<Level>): Unit = database.withTransaction {
    super@CacheTabDaoImpl.updateItems(items)
  }

  /**
   * Main tabs are wrapped the same way, so readers never see a half-replaced main tab table once
   * the transaction commits.
   */
  override suspend fun saveItems(items: List<MainTab>): Unit = database.withTransaction {
    super@CacheTabDaoImpl.saveItems(items)
  }

  /**
   * Passing true as the second argument makes CoroutinesRoom.execute run the callable's call()
   * inside a transaction, and the coroutine suspends until call() returns. The callable receives
   * this DAO so it can reach the shared statements.
   */
  override suspend fun destroyCacheHomeTab(): Unit = CoroutinesRoom.execute(database, true, ComponentCacheClearCallable(this))

  /**
   * This uses the same transactional execute path as destroyCacheHomeTab, with its own callable.
   */
  override suspend fun clearTabBadges(): Unit = CoroutinesRoom.execute(database, true, FolderCacheClearCallable(this))

  /**
   * This also uses the transactional execute path, with a callable that receives this DAO.
   */
  override suspend fun clearMainTabs(): Unit = CoroutinesRoom.execute(database, true, TransactionalDeleteCallable(this))

  // DeleteTabListCallable inserts the home tabs through homeTabInserter in one transaction.
  override suspend fun insertAllHomeTabs(homeTabs: ArrayList<CacheHomeTab>): Unit = CoroutinesRoom.execute(database, true, DeleteTabListCallable(this, homeTabs))

  // DeleteAdvertisementListCallable inserts the levels through levelInserter in one transaction.
  override suspend fun insertLevels(levels: ArrayList<CacheTabBadge>): Unit = CoroutinesRoom.execute(database, true, DeleteAdvertisementListCallable(this, levels))

  // DeleteCouponListCallable inserts the main tabs through mainTabInserter in one transaction.
  override suspend fun insertMainTabs(mainTabs: ArrayList<CacheMainTab>): Unit = CoroutinesRoom.execute(database, true, DeleteCouponListCallable(this, mainTabs))

  /**
   * Performs a blocking read of every CacheHomeTab row. An empty table yields an empty list. With
   * no ORDER BY, the list follows whatever row order SQLite returns.
   */
  override fun queryHomeTabs(): ArrayList<CacheHomeTab> {
    // The query takes zero bind arguments. The pooled statement is returned in the finally block
    // through release().
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheHomeTab", 0)
    // This throws if the call comes from a coroutine context inherited from a suspending
    // transaction, which keeps this blocking query off that transaction's connection path.
    database.assertNotSuspendingTransaction()
    // The false argument asks for no cursor copy, and the null argument means no cancellation
    // signal.
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      // Each column lookup throws if the column is missing, so a schema mismatch fails before any
      // row is read.
      val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfDefaultQuery: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "defaultQuery")
      val _cursorIndexOfScreenName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "screenName")
      val _cursorIndexOfEnableContentHorizontalScroll: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "enableContentHorizontalScroll")
      // Columns prefixed render_ belong to the embedded CacheRender. Inside it,
      // render_overlay_image_ columns form OverlayImage and render_top_bar_ columns form TopBar.
      val _cursorIndexOfTextColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_textColor")
      val _cursorIndexOfSelectedTextColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_selectedTextColor")
      val _cursorIndexOfIsAd: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_isAd")
      val _cursorIndexOfOverlayText: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlayText")
      val _cursorIndexOfWidth: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_width")
      val _cursorIndexOfHeight: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_height")
      val _cursorIndexOfSelectedUrl: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_url")
      val _cursorIndexOfSelectedContentType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_contentType")
      val _cursorIndexOfSelectedAnimationType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_animationType")
      val _cursorIndexOfSelectedAnimationDuration: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_animationDuration")
      val _cursorIndexOfSelectedAnimationInterval: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_animationInterval")
      val _cursorIndexOfSelectedAnimationRepeatCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_selected_animationRepeatCount")
      val _cursorIndexOfUnselectedUrl: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_url")
      val _cursorIndexOfUnselectedContentType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_contentType")
      val _cursorIndexOfUnselectedAnimationType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_animationType")
      val _cursorIndexOfUnselectedAnimationDuration: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_animationDuration")
      val _cursorIndexOfUnselectedAnimationInterval: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_animationInterval")
      val _cursorIndexOfUnselectedAnimationRepeatCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_overlay_image_unselected_animationRepeatCount")
      val _cursorIndexOfBackgroundColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_top_bar_backgroundColor")
      val _cursorIndexOfTintColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "render_top_bar_tintColor")
      // The list is presized to the cursor's row count.
      val _result: ArrayList<CacheHomeTab> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmp: String = _cursor.getString(_cursorIndexOfType)
        // The type column holds the enum constant's name. Any other string throws, which aborts
        // the whole query, though the finally block still closes the cursor.
        val _tmpType: HomeTabType = when (_tmp) {
          "REACT_NATIVE" -> HomeTabType.REACT_NATIVE
          "ATOMIC" -> HomeTabType.ATOMIC
          "WEBVIEW" -> HomeTabType.WEBVIEW
          "CUSTOM" -> HomeTabType.CUSTOM
          else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
        }
        // The null check comes before getString, so a NULL column reaches toMap as Kotlin null.
        val _tmp_1: String? = if (_cursor.isNull(_cursorIndexOfDefaultQuery)) null else _cursor.getString(_cursorIndexOfDefaultQuery)
        val _tmpDefaultQuery = __mapTypeConverter.toMap(_tmp_1)
        val _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName)
        // Booleans are stored as integers, and any nonzero value counts as true. For example, 1
        // becomes true and 0 becomes false.
        val _tmpEnableContentHorizontalScroll: Boolean = _cursor.getInt(_cursorIndexOfEnableContentHorizontalScroll) != 0
        val _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor)
        val _tmpSelectedTextColor = _cursor.getString(_cursorIndexOfSelectedTextColor)
        // isAd uses the same integer-to-boolean rule as enableContentHorizontalScroll.
        val _tmpIsAd: Boolean = _cursor.getInt(_cursorIndexOfIsAd) != 0
        val _tmp_2: String? = if (_cursor.isNull(_cursorIndexOfOverlayText)) null else _cursor.getString(_cursorIndexOfOverlayText)
        // Overlay text is stored as JSON
        val _tmpOverlayText: HomeTab.OverlayText? = if (_tmp_2 == null) {
          null
        } else {
          // The TypeToken gives Gson-style parsing the concrete OverlayText type, and the result
          // is cast to the nullable type.
          JsonUtils.fromJson(_tmp_2, object : TypeToken<HomeTab.OverlayText>() {}.type) as HomeTab.OverlayText?
        }
        // An embedded object is null only when all of its columns are null
        val _tmpOverlayImage: OverlayImage?
        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) &&
            _cursor.isNull(_cursorIndexOfSelectedUrl) && _cursor.isNull(_cursorIndexOfSelectedContentType) &&
            _cursor.isNull(_cursorIndexOfSelectedAnimationType) && _cursor.isNull(_cursorIndexOfSelectedAnimationDuration) &&
            _cursor.isNull(_cursorIndexOfSelectedAnimationInterval) && _cursor.isNull(_cursorIndexOfSelectedAnimationRepeatCount) &&
            _cursor.isNull(_cursorIndexOfUnselectedUrl) && _cursor.isNull(_cursorIndexOfUnselectedContentType) &&
            _cursor.isNull(_cursorIndexOfUnselectedAnimationType) && _cursor.isNull(_cursorIndexOfUnselectedAnimationDuration) &&
            _cursor.isNull(_cursorIndexOfUnselectedAnimationInterval) && _cursor.isNull(_cursorIndexOfUnselectedAnimationRepeatCount)) {
          _tmpOverlayImage = null
        } else {
          // This branch runs when at least one of the 14 overlay columns (width, height, six
          // selected, six unselected) is non-null. Width and height are then read as plain ints
          // with no null check.
          val _tmpWidth: Int = _cursor.getInt(_cursorIndexOfWidth)
          val _tmpHeight: Int = _cursor.getInt(_cursorIndexOfHeight)
          // The selected ImageSource uses the all-null rule over its own six columns. For example,
          // a row with only selected_url set yields ImageSource(url, null, null, null, null,
          // null).
          val _tmpSelected: ImageSource?
          if (_cursor.isNull(_cursorIndexOfSelectedUrl) && _cursor.isNull(_cursorIndexOfSelectedContentType) &&
              _cursor.isNull(_cursorIndexOfSelectedAnimationType) && _cursor.isNull(_cursorIndexOfSelectedAnimationDuration) &&
              _cursor.isNull(_cursorIndexOfSelectedAnimationInterval) && _cursor.isNull(_cursorIndexOfSelectedAnimationRepeatCount)) {
            _tmpSelected = null
          } else {
            val _tmpUrl = _cursor.getString(_cursorIndexOfSelectedUrl)
            val _tmpContentType: HomeTabImageType?
            if (_cursor.isNull(_cursorIndexOfSelectedContentType)) {
              _tmpContentType = null
            } else {
              val _tmp_3: String = _cursor.getString(_cursorIndexOfSelectedContentType)
              // Content types are stored in lowercase, the same strings imageTypeToString
              // produces, so "lottie" round-trips to HomeTabImageType.lottie.
              _tmpContentType = when (_tmp_3) {
                "lottie" -> HomeTabImageType.lottie
                "image" -> HomeTabImageType.image
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_3")
              }
            }
            val _tmpAnimationType: OverlayAnimationType?
            if (_cursor.isNull(_cursorIndexOfSelectedAnimationType)) {
              _tmpAnimationType = null
            } else {
              val _tmp_4: String = _cursor.getString(_cursorIndexOfSelectedAnimationType)
              // SHAKE is the only accepted spelling, matching overlayAnimationToString. Any other
              // non-null value throws.
              _tmpAnimationType = when (_tmp_4) {
                "SHAKE" -> OverlayAnimationType.SHAKE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_4")
              }
            }
            // Each nullable number is checked for NULL first, so an absent duration stays null
            // rather than becoming 0.0.
            val _tmpAnimationDuration: Double? = if (_cursor.isNull(_cursorIndexOfSelectedAnimationDuration)) null else _cursor.getDouble(_cursorIndexOfSelectedAnimationDuration)
            val _tmpAnimationInterval: Double? = if (_cursor.isNull(_cursorIndexOfSelectedAnimationInterval)) null else _cursor.getDouble(_cursorIndexOfSelectedAnimationInterval)
            // The repeat count is read as a Float, while duration and interval are read as
            // Doubles.
            val _tmpAnimationRepeatCount: Float? = if (_cursor.isNull(_cursorIndexOfSelectedAnimationRepeatCount)) null else _cursor.getFloat(_cursorIndexOfSelectedAnimationRepeatCount)
            _tmpSelected = ImageSource(_tmpUrl, _tmpContentType, _tmpAnimationType, _tmpAnimationDuration, _tmpAnimationInterval, _tmpAnimationRepeatCount)
          }
          // The unselected source mirrors the selected one over the unselected_ columns. Either
          // side can be null while the other is set.
          val _tmpUnselected: ImageSource?
          if (_cursor.isNull(_cursorIndexOfUnselectedUrl) && _cursor.isNull(_cursorIndexOfUnselectedContentType) &&
              _cursor.isNull(_cursorIndexOfUnselectedAnimationType) && _cursor.isNull(_cursorIndexOfUnselectedAnimationDuration) &&
              _cursor.isNull(_cursorIndexOfUnselectedAnimationInterval) && _cursor.isNull(_cursorIndexOfUnselectedAnimationRepeatCount)) {
            _tmpUnselected = null
          } else {
            val _tmpUrl_1 = _cursor.getString(_cursorIndexOfUnselectedUrl)
            val _tmpContentType_1: HomeTabImageType?
            if (_cursor.isNull(_cursorIndexOfUnselectedContentType)) {
              _tmpContentType_1 = null
            } else {
              val _tmp_5: String = _cursor.getString(_cursorIndexOfUnselectedContentType)
              _tmpContentType_1 = when (_tmp_5) {
                "lottie" -> HomeTabImageType.lottie
                "image" -> HomeTabImageType.image
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_5")
              }
            }
            val _tmpAnimationType_1: OverlayAnimationType?
            if (_cursor.isNull(_cursorIndexOfUnselectedAnimationType)) {
              _tmpAnimationType_1 = null
            } else {
              val _tmp_6: String = _cursor.getString(_cursorIndexOfUnselectedAnimationType)
              _tmpAnimationType_1 = when (_tmp_6) {
                "SHAKE" -> OverlayAnimationType.SHAKE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_6")
              }
            }
            val _tmpAnimationDuration_1: Double? = if (_cursor.isNull(_cursorIndexOfUnselectedAnimationDuration)) null else _cursor.getDouble(_cursorIndexOfUnselectedAnimationDuration)
            val _tmpAnimationInterval_1: Double? = if (_cursor.isNull(_cursorIndexOfUnselectedAnimationInterval)) null else _cursor.getDouble(_cursorIndexOfUnselectedAnimationInterval)
            val _tmpAnimationRepeatCount_1: Float? = if (_cursor.isNull(_cursorIndexOfUnselectedAnimationRepeatCount)) null else _cursor.getFloat(_cursorIndexOfUnselectedAnimationRepeatCount)
            _tmpUnselected = ImageSource(_tmpUrl_1, _tmpContentType_1, _tmpAnimationType_1, _tmpAnimationDuration_1, _tmpAnimationInterval_1, _tmpAnimationRepeatCount_1)
          }
          // The OverlayImage always carries width and height, plus two sources that may each be
          // null.
          _tmpOverlayImage = OverlayImage(_tmpWidth, _tmpHeight, _tmpSelected, _tmpUnselected)
        }
        val _tmpTopBar: TopBar?
        if (_cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfTintColor)) {
          _tmpTopBar = null
        } else {
          val _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
          val _tmpTintColor = _cursor.getString(_cursorIndexOfTintColor)
          _tmpTopBar = TopBar(_tmpBackgroundColor, _tmpTintColor)
        }
        // CacheRender's constructor order (text colors, overlay image, isAd, overlay text, top
        // bar) differs from the column order read above.
        val _tmpRender = CacheRender(_tmpTextColor, _tmpSelectedTextColor, _tmpOverlayImage, _tmpIsAd, _tmpOverlayText, _tmpTopBar)
        // In CacheHomeTab's argument order, render comes before enableContentHorizontalScroll, the
        // reverse of their column positions.
        _result.add(CacheHomeTab(_tmpId, _tmpName, _tmpType, _tmpDefaultQuery, _tmpScreenName, _tmpRender, _tmpEnableContentHorizontalScroll))
      }
      // Returning inside try still runs the finally block, so the cursor is closed and the
      // statement released after the list is built.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Performs a blocking read of every CacheLevel row, using the same acquire, guard, cursor and
   * release pattern as queryHomeTabs.
   */
  override fun queryLevels(): ArrayList<CacheTabBadge> {
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheLevel", 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    // The result is declared outside the try block so it can be returned after the finally block
    // has closed the cursor.
    val _result: ArrayList<CacheTabBadge>
    try {
      val _cursorIndexOfLevel: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevelColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "levelColor")
      val _cursorIndexOfEmoneyPercent: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "emoneyPercent")
      _result = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpLevel: Int = _cursor.getInt(_cursorIndexOfLevel)
        val _tmpName = _cursor.getString(_cursorIndexOfName)
        // levelColor is the only column here checked for NULL. level and emoneyPercent are read
        // directly as ints.
        val _tmpLevelColor: String? = if (_cursor.isNull(_cursorIndexOfLevelColor)) null else _cursor.getString(_cursorIndexOfLevelColor)
        val _tmpEmoneyPercent: Int = _cursor.getInt(_cursorIndexOfEmoneyPercent)
        _result.add(CacheTabBadge(_tmpLevel, _tmpName, _tmpLevelColor, _tmpEmoneyPercent))
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
    return _result
  }

  /**
   * Performs a blocking read of every CacheMainTab row. Its render columns are unprefixed and
   * carry no embedded-null handling.
   */
  override fun queryMainTabs(): ArrayList<CacheMainTab> {
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheMainTab", 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfScreenName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "screenName")
      val _cursorIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfDefaultQuery: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "defaultQuery")
      val _cursorIndexOfSelectedIcon: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "selectedIcon")
      val _cursorIndexOfUnselectedIcon: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "unselectedIcon")
      val _cursorIndexOfSelectedColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "selectedColor")
      val _cursorIndexOfUnselectedColor: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "unselectedColor")
      val _result: ArrayList<CacheMainTab> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName)
        val _tmp: String = _cursor.getString(_cursorIndexOfType)
        // MainTabType accepts DEEPLINK in addition to the four spellings the home tab type
        // accepts. An unknown name throws.
        val _tmpType: MainTabType = when (_tmp) {
          "REACT_NATIVE" -> MainTabType.REACT_NATIVE
          "DEEPLINK" -> MainTabType.DEEPLINK
          "ATOMIC" -> MainTabType.ATOMIC
          "WEBVIEW" -> MainTabType.WEBVIEW
          "CUSTOM" -> MainTabType.CUSTOM
          else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
        }
        val _tmp_1: String? = if (_cursor.isNull(_cursorIndexOfDefaultQuery)) null else _cursor.getString(_cursorIndexOfDefaultQuery)
        val _tmpDefaultQuery = __mapTypeConverter.toMap(_tmp_1)
        val _tmpSelectedIcon = _cursor.getString(_cursorIndexOfSelectedIcon)
        val _tmpUnselectedIcon = _cursor.getString(_cursorIndexOfUnselectedIcon)
        val _tmpSelectedColor = _cursor.getString(_cursorIndexOfSelectedColor)
        val _tmpUnselectedColor = _cursor.getString(_cursorIndexOfUnselectedColor)
        // CacheMainTabRender is always built from the four icon and color columns, so a main tab's
        // render is never null, unlike the home tab's embedded objects.
        val _tmpRender = CacheMainTabRender(_tmpSelectedIcon, _tmpUnselectedIcon, _tmpSelectedColor, _tmpUnselectedColor)
        _result.add(CacheMainTab(_tmpId, _tmpName, _tmpScreenName, _tmpType, _tmpDefaultQuery, _tmpRender))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * This is the inverse of the content-type parsing in queryHomeTabs: lottie maps to "lottie",
   * which maps back to lottie. The when has no else branch, so adding an enum constant stops
   * compilation here until it is mapped.
   */
  fun imageTypeToString(type: HomeTabImageType): String = when (type) {
    HomeTabImageType.image -> "image"
    HomeTabImageType.lottie -> "lottie"
  }

  /**
   * This is the inverse of the SHAKE parsing in queryHomeTabs. With no else branch, a new
   * animation type must be given a spelling here before the code compiles.
   */
  fun overlayAnimationToString(type: OverlayAnimationType): String = when (type) {
    OverlayAnimationType.SHAKE -> "SHAKE"
  }
}
