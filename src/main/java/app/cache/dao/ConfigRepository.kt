/*
 * Converts configuration objects between domain types and their cache rows. Each save method first
 * clears its table, then maps the incoming items and inserts them, and each read method maps
 * stored rows back into a fresh list. Main tabs, tab badges built from levels, and home tabs each
 * have a clear, insert and query member that subclasses implement. Home-tab overlay animations are
 * flattened into four nullable source fields when written and rebuilt with defaults when read.
 */
package app.cache.dao

import app.cache.home.CacheHomeTab
import app.cache.home.CacheMainTab
import app.cache.home.CacheMainTabRender
import app.cache.home.CacheTabBadge
import app.config.source.ItemListStore
import com.meltatec.feature.ably.domain.dto.config.Level
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.MainTab

@Suppress("UNCHECKED_CAST")
public abstract class ConfigRepository : ItemListStore {
  public override suspend fun saveItems(items: List<MainTab>) {
        // Clearing before inserting makes the saved list replace the old one, and an empty items
        // list leaves the main-tab table empty.
        clearMainTabs()
        val list = arrayListOf<CacheMainTab>()
        items.forEach { mainTab ->
            val cacheMainTab = when (val type = mainTab.type) {
                // Tabs whose type is null are dropped rather than stored, so three tabs where one
                // has a null type store two rows.
                null -> null
                else -> CacheMainTab(
                    id = mainTab.id,
                    name = mainTab.name,
                    screenName = mainTab.screenName,
                    type = type,
                    defaultQuery = mainTab.defaultQuery,
                    render = CacheMainTabRender(
                        selectedIcon = mainTab.render.selectedIcon,
                        unselectedIcon = mainTab.render.unselectedIcon,
                        selectedColor = mainTab.render.selectedColor,
                        unselectedColor = mainTab.render.unselectedColor
                    ),
                )
            }
            cacheMainTab?.let { list.add(it) }
        }
        return insertMainTabs(list)
  }

  /**
   * Each Level becomes one badge row: level maps to badgeId, levelColor to badgeColor and
   * emoneyPercent to badgeCount, the same pairs readItems reverses.
   */
  public override suspend fun updateItems(items: ArrayList<Level>) {
        // Old badges go first, so tab badges left out of items do not remain.
        clearTabBadges()
        val list = arrayListOf<CacheTabBadge>()
        items.forEach { level ->
            list.add(
                CacheTabBadge(
                    badgeId = level.level,
                    name = level.name,
                    badgeColor = level.levelColor,
                    badgeCount = level.emoneyPercent,
                )
            )
        }
        return insertLevels(list)
  }

  /**
   * Always returns a list, empty when no home tabs are cached; this code never returns null
   * despite the nullable type. Order follows queryHomeTabs.
   */
  public override fun readSavedItems(): ArrayList<HomeTab>? {
        val list = arrayListOf<HomeTab>()
        // Each cached row becomes one HomeTab, and the overlay image, its sources and the top bar
        // stay null when the row holds none. enableContentHorizontalScroll is read from
        // defaultSelected, the field deleteItems writes it to, so the flag survives a save and
        // read.
        queryHomeTabs().forEach { cacheHomeTab ->
            val saved = HomeTab(
                id = cacheHomeTab.id,
                name = cacheHomeTab.name,
                type = cacheHomeTab.type,
                defaultQuery = cacheHomeTab.defaultQuery,
                screenName = cacheHomeTab.screenName,
                render = HomeTab.Render(
                    textColor = cacheHomeTab.render.textColor,
                    selectedTextColor = cacheHomeTab.render.selectedTextColor,
                    overlayImage = cacheHomeTab.render.overlayImage?.let { cacheOverlayImage ->
                        HomeTab.Render.OverlayImage(
                            width = cacheOverlayImage.width,
                            height = cacheOverlayImage.height,
                            selectedSource = cacheOverlayImage.selectedSource?.let { source ->
                                HomeTab.Render.OverlayImage.Source(
                                    url = source.url,
                                    contentType = source.type,
                                    animation = when (source.animation) {
                                        // An animation is rebuilt only when its stored type is
                                        // non-null, and missing numbers fall back to defaults. For
                                        // example, a source with a type but null scale, opacity
                                        // and rotation yields duration 4.0, interval 3.0 and
                                        // repeatCount 0.0f.
                                        null -> null
                                        else -> HomeTab.OverlayAnimation(
                                            type = source.animation!!,
                                            duration = source.scale ?: 4.0,
                                            interval = source.opacity ?: 3.0,
                                            repeatCount = source.rotation ?: 0.0f
                                        )
                                    }
                                )
                            },
                            unselectedSource = cacheOverlayImage.unselectedSource?.let { source ->
                                HomeTab.Render.OverlayImage.Source(
                                    url = source.url,
                                    contentType = source.type,
                                    animation = when (source.animation) {
                                        // Same rebuild as for the selected source, with the same
                                        // defaults.
                                        null -> null
                                        else -> HomeTab.OverlayAnimation(
                                            type = source.animation!!,
                                            duration = source.scale ?: 4.0,
                                            interval = source.opacity ?: 3.0,
                                            repeatCount = source.rotation ?: 0.0f
                                        )
                                    }
                                )
                            }
                        )
                    },
                    isAd = cacheHomeTab.render.isAd,
                    overlayText = cacheHomeTab.render.overlayText,
                    topBar = cacheHomeTab.render.topBar?.let { cacheTopBar ->
                        HomeTab.Render.TopBar(
                            backgroundColor = cacheTopBar.backgroundColor,
                            tintColor = cacheTopBar.tintColor
                        )
                    }
                ),
                enableContentHorizontalScroll = cacheHomeTab.defaultSelected,
            )
            list.add(saved)
        }
        return list
  }

  /**
   * Maps each stored main tab back one to one. No rows are filtered, and the returned list is
   * never null, only empty when nothing is stored.
   */
  public override fun readPendingItems(): ArrayList<MainTab>? {
        val list = arrayListOf<MainTab>()
        queryMainTabs().forEach {
            val mainTab = MainTab(
                id = it.id,
                name = it.name,
                type = it.type,
                render = MainTab.Render(
                    selectedIcon = it.render.selectedIcon,
                    unselectedIcon = it.render.unselectedIcon,
                    selectedColor = it.render.selectedColor,
                    unselectedColor = it.render.unselectedColor
                ),
                defaultQuery = it.defaultQuery,
                screenName = it.screenName
            )
            list.add(mainTab)
        }
        return list
  }

  /**
   * Rebuilds Levels from badge rows with the field pairs updateItems used, so a write followed by
   * a read gives back the same field values. An empty table gives an empty list.
   */
  public override fun readItems(): ArrayList<Level>? {
        val list = arrayListOf<Level>()
        queryLevels().forEach {
            val level = Level(
                level = it.badgeId,
                name = it.name,
                levelColor = it.badgeColor,
                emoneyPercent = it.badgeCount
            )
            list.add(level)
        }
        return list
  }

  // Replaces all cached home tabs with the given ones.
  public override suspend fun deleteItems(items: ArrayList<HomeTab>) {
        // As in the other save methods, the table is emptied before the new rows go in, so tabs
        // missing from items are removed.
        destroyCacheHomeTab()
        val list = arrayListOf<CacheHomeTab>()
        // The animation object is stored as four source fields: type in animation, duration in
        // scale, interval in opacity and repeatCount in rotation, which readSavedItems reads back.
        // Without an animation all four are null, and reading then yields no animation.
        items.forEach { homeTab ->
            val saved = CacheHomeTab(
                id = homeTab.id,
                name = homeTab.name,
                type = homeTab.type,
                render = CacheHomeTab.CacheRender(
                    textColor = homeTab.render.textColor,
                    selectedTextColor = homeTab.render.selectedTextColor,
                    overlayImage = homeTab.render.overlayImage?.let { overlayImage ->
                        CacheHomeTab.CacheRender.OverlayImage(
                            width = overlayImage.width,
                            height = overlayImage.height,
                            selectedSource = overlayImage.selectedSource?.let { source ->
                                CacheHomeTab.CacheRender.OverlayImage.ImageSource(
                                    url = source.url,
                                    type = source.contentType,
                                    animation = source.animation?.type,
                                    scale = source.animation?.duration,
                                    opacity = source.animation?.interval,
                                    rotation = source.animation?.repeatCount
                                )
                            },
                            unselectedSource = overlayImage.unselectedSource?.let { source ->
                                CacheHomeTab.CacheRender.OverlayImage.ImageSource(
                                    url = source.url,
                                    type = source.contentType,
                                    animation = source.animation?.type,
                                    scale = source.animation?.duration,
                                    opacity = source.animation?.interval,
                                    rotation = source.animation?.repeatCount
                                )
                            },
                        )
                    },
                    isAd = homeTab.render.isAd,
                    overlayText = homeTab.render.overlayText,
                    topBar = homeTab.render.topBar?.let { topBar ->
                        CacheHomeTab.CacheRender.TopBar(
                            backgroundColor = topBar.backgroundColor,
                            tintColor = topBar.tintColor
                        )
                    }
                ),
                defaultQuery = homeTab.defaultQuery,
                screenName = homeTab.screenName,
                defaultSelected = homeTab.enableContentHorizontalScroll,
            )
            list.add(saved)
        }
        return insertAllHomeTabs(list)
  }

  /**
   * The members below are the storage operations the mapping methods call. Each save method calls
   * its clear member and then its insert member, and each read method calls one query member.
   */
  public abstract fun queryHomeTabs(): ArrayList<CacheHomeTab>

  public abstract suspend fun insertMainTabs(mainTabs: ArrayList<CacheMainTab>): Unit

  public abstract suspend fun insertLevels(levels: ArrayList<CacheTabBadge>): Unit

  public abstract suspend fun insertAllHomeTabs(homeTabs: ArrayList<CacheHomeTab>): Unit

  public abstract fun queryMainTabs(): ArrayList<CacheMainTab>

  public abstract fun queryLevels(): ArrayList<CacheTabBadge>

  public abstract suspend fun destroyCacheHomeTab(): Unit

  public abstract suspend fun clearTabBadges(): Unit

  public abstract suspend fun clearMainTabs(): Unit
}
