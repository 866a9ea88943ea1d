/*
 * Copies custom video metadata into a Media3 MediaMetadata, using the title as both display title
 * and title; a null image URI leaves artwork unset.
 */
package app.video.player

import android.net.Uri
import androidx.media3.common.MediaMetadata
import com.jalderix.nitro.video.CustomVideoMetadata

object MediaMetadataMapper {

  @JvmStatic
  fun toMediaMetadata(metadata: CustomVideoMetadata): MediaMetadata {
    return MediaMetadata.Builder()
      .setDisplayTitle(metadata.title)
      .setTitle(metadata.title)
      .setSubtitle(metadata.subtitle)
      .setDescription(metadata.description)
      .setArtist(metadata.artist)
      .setArtworkUri(metadata.imageUri?.let { Uri.parse(it) })
      .build()
  }
}
