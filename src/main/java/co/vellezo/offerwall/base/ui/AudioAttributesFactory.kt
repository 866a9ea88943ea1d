/*
 * Builds a new AudioAttributes on every call, marking playback as media usage with the movie
 * content type.
 */
package co.vellezo.offerwall.base.ui

import android.media.AudioAttributes

internal object AudioAttributesFactory : () -> AudioAttributes {

  override operator fun invoke(): AudioAttributes {
    val builder = AudioAttributes.Builder()
    builder.setUsage(AudioAttributes.USAGE_MEDIA)
    builder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
    return builder.build()
  }
}
