package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * Represents the C++ callback `() -> void`.
 * This can be passed around fast between C++ and Kotlin.
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "ReplaceArrayOfWithLiteral", "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
@Keep
@DoNotStrip
internal class Func_void_cxx
/**
 * Kotlin never calls this private constructor, so instances are made through JNI. fbjni finds
 * mHybridData by name and keeps the C++ lambda alive.
 */
@Keep
@DoNotStrip
private constructor(
  @Keep
  @DoNotStrip
  private val mHybridData: HybridData): Func_void {
  /**
   * Call the wrapped C++ lambda as a `() -> void`.
   */
  @Keep
  @DoNotStrip
  override fun invoke(): Unit = invoke_cxx()

  // The thread stays counted as running Java during the call, so a blocking lambda holds up
  // garbage collection.
  @FastNative
  private external fun invoke_cxx(): Unit
}
