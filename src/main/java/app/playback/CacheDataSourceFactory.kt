/*
 * Builds read-through cache data source factories over the shared PlayerManager.cache, with misses
 * served by a DefaultDataSource built from applicationContext.
 */
package app.playback

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource

@OptIn(UnstableApi::class)
class CacheDataSourceFactory : () -> CacheDataSource.Factory {

    @OptIn(UnstableApi::class)
    override fun invoke(): CacheDataSource.Factory {
        // Reads applicationContext and the lazy cache, so it must run only after
        // PlayerManager.applicationContext is set.
        return CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(PlayerManager.applicationContext))
            .setCache(PlayerManager.cache)
    }
}
