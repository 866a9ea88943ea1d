package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(data: onLoadStartData) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_onLoadStartData_java(
  private val function: (onLoadStartData) -> Unit
): Func_void_onLoadStartData {
  @Keep
  @DoNotStrip
  override fun invoke(data: onLoadStartData) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged.
    return function.invoke(data)
  }
}
