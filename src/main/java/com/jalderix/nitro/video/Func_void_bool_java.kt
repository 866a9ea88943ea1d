package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(isInPictureInPicture: Boolean) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_bool_java(
  private val function: (Boolean) -> Unit
): Func_void_bool {
  @Keep
  @DoNotStrip
  override fun invoke(isInPictureInPicture: Boolean) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged.
    return function.invoke(isInPictureInPicture)
  }
}
