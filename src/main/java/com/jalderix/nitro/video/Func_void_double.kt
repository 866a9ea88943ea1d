package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Kotlin callback `(rate: Double) -> Unit`.
 * This implementation can be called from both Kotlin/Java and C++.
 */
@Keep
@DoNotStrip
fun interface Func_void_double: (Double) -> Unit {
  /**
   * Kept under the name invoke so native code can call it after shrinking.
   */
  @Keep
  @DoNotStrip
  override fun invoke(rate: Double)
}
