package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Kotlin callback `(isInPictureInPicture: Boolean) -> Unit`.
 * This implementation can be called from both Kotlin/Java and C++.
 */
@Keep
@DoNotStrip
fun interface Func_void_bool: (Boolean) -> Unit {
  /**
   * Kept under the name invoke so native code can still call it after shrinking.
   */
  @Keep
  @DoNotStrip
  override fun invoke(isInPictureInPicture: Boolean)
}
