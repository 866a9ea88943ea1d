/*
 * Creates the on-disk media cache in a .playerCache folder under the app cache directory, with its
 * index kept through a standalone database provider.
 */
package app.playback

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class CacheInitializer : () -> SimpleCache {
    override fun invoke(): SimpleCache {
        val cacheDir = File(PlayerManager.applicationContext.cacheDir, ".playerCache")
        // 30 × 1024 × 1024 = 31,457,280 bytes; past this size the least recently used cached spans
        // are evicted.
        val evictor = LeastRecentlyUsedCacheEvictor(30L * 1024 * 1024)
        val dbProvider = StandaloneDatabaseProvider(PlayerManager.applicationContext)
        return SimpleCache(cacheDir, evictor, dbProvider)
    }
}
