package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(data: BandwidthData) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_BandwidthData_java(
  private val function: (BandwidthData) -> Unit
): Func_void_BandwidthData {
  @Keep
  @DoNotStrip
  override fun invoke(data: BandwidthData) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged.
    return function.invoke(data)
  }
}
