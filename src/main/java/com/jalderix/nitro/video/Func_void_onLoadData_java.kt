package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback `(data: onLoadData) -> void`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_void_onLoadData_java(
  private val function: (onLoadData) -> Unit
): Func_void_onLoadData {
  @Keep
  @DoNotStrip
  override fun invoke(data: onLoadData) {
    // Calls the wrapped lambda on the caller's thread, and anything it throws reaches that caller
    // unchanged.
    return function.invoke(data)
  }
}
