package cloud.ixmerio.sdk.exoplayer

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * Reads media through a disk cache of at most [maxCacheSize] bytes (least recently used evicted
 * first), writing cache files of at most [maxFileSize] bytes; misses go to [upstream].
 */
@OptIn(UnstableApi::class)
class CacheDataSourceFactory(
    private val context: Context,
    private val upstream: DataSource.Factory,
    private val maxCacheSize: Long,
    private val maxFileSize: Long
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        val cache = cache(context, maxCacheSize)
        return CacheDataSource(
            cache,
            upstream.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    private companion object {
        // One SimpleCache per folder may exist in a process, so it is shared.
        @Volatile
        private var simpleCache: SimpleCache? = null

        fun cache(context: Context, maxCacheSize: Long): SimpleCache =
            simpleCache ?: synchronized(this) {
                simpleCache ?: SimpleCache(
                    File(context.cacheDir, "ixmerio_media"),
                    LeastRecentlyUsedCacheEvictor(maxCacheSize),
                    StandaloneDatabaseProvider(context)
                ).also { simpleCache = it }
            }
    }
}
