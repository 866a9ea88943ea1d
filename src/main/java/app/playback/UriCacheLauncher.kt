/*
 * Launches a background job that writes the first bytes of a URI into the shared cache so that
 * later playback can read them from disk.
 */
package app.playback

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

@OptIn(UnstableApi::class)
class UriCacheLauncher(private val uri: String) : (String) -> Job {

    override fun invoke(p1: String): Job {
        return PlayerManager.scope.launch(Dispatchers.IO) {
            try {
                // The cache key is the URI string itself; a length of 4L × 1024 × 1024 = 4,194,304
                // bytes caps how much is fetched.
                val dataSpec = DataSpec.Builder()
                    .setUri(Uri.parse(uri))
                    .setKey(uri)
                    .setLength(4L * 1024 * 1024) // Cache 4MB
                    .build()

                val dataSource = PlayerManager.cacheDataSourceFactory.value.createDataSource()
                val cacheWriter = CacheWriter(dataSource, dataSpec, null, null)
                cacheWriter.cache() // Blocking; runs on the IO dispatcher
            } catch (e: IOException) {
            } finally {
                // Removing the entry in finally, also after a swallowed IOException, lets a later
                // precacheUri call retry this URI.
                PlayerManager.pendingCacheRequests.remove(uri)
            }
        }
    }
}
