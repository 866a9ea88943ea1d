package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(status: VideoPlayerStatus) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_VideoPlayerStatus_java(
  private val function: (VideoPlayerStatus) -> Unit
): Func_void_VideoPlayerStatus {
  @Keep
  @DoNotStrip
  override fun invoke(status: VideoPlayerStatus) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged, with nothing caught here.
    return function.invoke(status)
  }
}
