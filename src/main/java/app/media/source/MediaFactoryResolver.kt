/*
 * Chooses the data source factory, media item builder and media source factory used for a video
 * source. Each resolve method walks the registered providers in insertion order and returns the
 * first non-null value of its kind, otherwise the default passed in. The source argument is not
 * read by any of the loops, so the same provider wins for every source.
 */
package app.media.source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceFactory
import com.jalderix.nitro.video.HybridVideoPlayerSource

class MediaFactoryResolver {

  /**
   * Insertion order of this map decides precedence, since the first provider with a non-null value
   * ends each search.
   */
  val providers = LinkedHashMap<Any?, MediaSourceProvider>()

  companion object {
    // A single shared resolver held by the companion, so providers registered on it apply wherever
    // DEFAULT is used.
    val DEFAULT = MediaFactoryResolver()
  }

  fun resolveDataSourceFactory(source: HybridVideoPlayerSource, mediaDataSourceFactory: DefaultDataSource.Factory): DataSource.Factory {
    for (provider in providers.values) {
      provider.dataSourceFactory?.let { return it }
    }
    return mediaDataSourceFactory
  }

  fun resolveMediaItemBuilder(source: HybridVideoPlayerSource, mediaItemBuilder: MediaItem.Builder): MediaItem.Builder {
    for (provider in providers.values) {
      provider.mediaItemBuilder?.let { return it }
    }
    return mediaItemBuilder
  }

  fun resolveMediaSourceFactory(
    source: HybridVideoPlayerSource,
    mediaSourceFactory: MediaSourceFactory,
    mediaDataSourceFactory: DataSource.Factory,
  ): MediaSource.Factory {
    for (provider in providers.values) {
      provider.mediaSourceFactory?.let { return it }
    }
    return mediaSourceFactory
  }
}
