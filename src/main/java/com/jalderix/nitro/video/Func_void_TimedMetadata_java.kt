package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(data: TimedMetadata) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_TimedMetadata_java(
  private val function: (TimedMetadata) -> Unit
): Func_void_TimedMetadata {
  @Keep
  @DoNotStrip
  override fun invoke(data: TimedMetadata) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged.
    return function.invoke(data)
  }
}
