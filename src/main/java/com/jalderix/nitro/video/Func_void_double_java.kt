package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(rate: Double) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_double_java(
  private val function: (Double) -> Unit
): Func_void_double {
  @Keep
  @DoNotStrip
  override fun invoke(rate: Double) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller.
    return function.invoke(rate)
  }
}
