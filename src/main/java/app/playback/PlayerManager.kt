/*
 * Holds process-wide playback state: a lazily built ExoPlayer, a shared disk cache, media source
 * factories, and a playlist of controllers with a current index. startPlayback switches the active
 * controller, the player listener advances through the playlist, and removeFromPlaylist keeps the
 * index consistent as items leave.
 */
package app.playback

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object PlayerManager {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Must be set before the first read of cache, player or any data source factory; precacheUri
     * returns early while it is unset.
     */
    lateinit var applicationContext: Context

    // Playlist
    var playlist = emptyList<PlaybackController>()

    // Track currently playing index
    var currentIndex = 0

    // Current playing item
    var currentItem: PlaybackController? = null

    // Used for pre-caching
    val pendingCacheRequests = ConcurrentHashMap<String, Job>()

    // Used for video playing
    val cache by lazy(CacheInitializer())
    @JvmField
    val cacheDataSourceFactory: Lazy<CacheDataSource.Factory> = lazy(CacheDataSourceFactory())

    @OptIn(UnstableApi::class)
    internal val progressiveSourceFactory = lazy { ProgressiveSourceFactoryProvider(0).invoke() as ProgressiveMediaSource.Factory }

    internal val hlsSourceFactory = lazy { HlsSourceFactoryProvider(0).invoke() as HlsMediaSource.Factory }

    @OptIn(UnstableApi::class)
    @JvmField
    internal val cacheSourceFactory: Lazy<CacheDataSource.Factory> = lazy(HttpCacheDataSourceFactory())

    /**
     * Allows at least one retry of a failed loadable before the error is reported.
     */
    @JvmField
    internal val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(1)

    val progressiveCacheSourceFactory = lazy { ProgressiveSourceProvider(0).invoke() as ProgressiveMediaSource.Factory }
    val hlsCacheSourceFactory = lazy { HlsSourceProvider(0).invoke() as HlsMediaSource.Factory }

    val mediaSourceListener = object : MediaSourceEventListener {
        // Takes the cache key from the player's media item at index 0 and removes that resource on
        // the IO dispatcher, so the next load fetches it again instead of reading the cached
        // bytes.
        override fun onLoadError(
            windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean
        ) {
            // Drop the cached entry of the current item on load error
            val cacheKey = player.getMediaItemAt(0).localConfiguration?.customCacheKey
            if (cacheKey != null && cache.keys.contains(cacheKey)) {
                scope.launch(Dispatchers.IO) {
                    cache.removeResource(cacheKey)
                }
            }
        }
    }

    val player by lazy(PlayerInitializer())

    var playbackJob: Job? = null

    fun startPlayback(controller: PlaybackController?) {
        // Deactivate the previous item
        currentItem?.setReady(false)
        currentItem?.setActive(false)

        // The previous item is deactivated even when the new controller is rejected here; a null
        // controller, a missing mediaItem or a disposed controller leaves currentItem unchanged.
        if (controller == null || controller.mediaItem == null || controller.isDisposed()) return

        currentItem = controller
        // Only one playback job is kept; cancelling the earlier one stops a stale play call from
        // running after the switch.
        playbackJob?.cancel()
        playbackJob = scope.launch {
            player.apply {
                volume = if (controller.isMuted) 0f else 1f
                controller.play()
            }
        }

        controller.setActive(true)
    }

    // MediaCache
    fun precacheUri(uri: String) {
        if (!::applicationContext.isInitialized) return
        // computeIfAbsent launches a job only when no request for this URI is pending; the job
        // removes its own entry when it ends.
        pendingCacheRequests.computeIfAbsent(uri, UriCacheLauncher(uri))
    }

    fun removeFromPlaylist(target: VideoChildStateImpl) {
        val removedIndex = playlist.indexOf(target)
        playlist = playlist.minus(target)
        // Keeps currentIndex on the same item: [A, B, C] at index 2, removing A, gives [B, C] at
        // index 1. An index past the end resets to 0.
        if (removedIndex in 0 until currentIndex) currentIndex--
        if (currentIndex >= playlist.size) currentIndex = 0

        // Removing the playing item stops the player and clears currentItem first, so
        // startPlayback skips deactivating the removed item and starts whatever now sits at
        // currentIndex.
        if (currentItem == target) {
            playbackJob?.cancel()
            playbackJob = null
            player.stop()
            currentItem = null
            startPlayback(playlist.getOrNull(currentIndex))
        }
    }
}
