/*
 * Builds cache data source factories whose misses go through a DefaultDataSource wrapping an HTTP
 * source with short timeouts, all sharing PlayerManager.cache.
 */
package app.playback

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource

@OptIn(UnstableApi::class)
class HttpCacheDataSourceFactory : () -> CacheDataSource.Factory {

    @OptIn(UnstableApi::class)
    override fun invoke(): CacheDataSource.Factory {

        // 3000 ms connect and read limits make a stalled network load fail after three seconds
        // instead of waiting on.
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(3000)
            .setReadTimeoutMs(3000)

        // Passing the HTTP factory here still lets DefaultDataSource serve file, asset and content
        // URIs itself.
        val upstreamDataSourceFactory = DefaultDataSource.Factory(
            PlayerManager.applicationContext,
            defaultHttpDataSourceFactory
        )

        return CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCache(PlayerManager.cache)
    }
}
