/*
 * Declares a pluggable supplier tied to a video source: each nullable factory or builder is picked
 * up by MediaFactoryResolver, where null defers to later providers or the default, alongside
 * playback lifecycle methods.
 */
package app.media.source

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import app.video.player.PlayerMetadata
import com.jalderix.nitro.video.HybridVideoPlayerSource

interface MediaSourceProvider {
  val metadata: PlayerMetadata?
  val source: HybridVideoPlayerSource
  val mediaItemBuilder: MediaItem.Builder?
  val dataSourceFactory: DataSource.Factory?
  val mediaSourceFactory: MediaSource.Factory?

  @UnstableApi
  fun prepare()

  @UnstableApi
  fun start()

  @UnstableApi
  fun pause()

  @UnstableApi
  fun stop()
}
