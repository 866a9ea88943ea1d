package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * Represents the C++ callback `(data: onLoadStartData) -> void`.
 * This can be passed around fast between C++ and Kotlin.
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "ReplaceArrayOfWithLiteral", "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName")
@Keep
@DoNotStrip
internal class Func_void_onLoadStartData_cxx
/**
 * Kotlin never calls this private constructor, so instances are made through JNI. fbjni finds
 * mHybridData by name, and it ties the C++ lambda's life to this object.
 */
@Keep
@DoNotStrip
private constructor(
  @Keep
  @DoNotStrip
  private val mHybridData: HybridData): Func_void_onLoadStartData {
  /**
   * Call the wrapped C++ lambda as a `(data: onLoadStartData) -> void`.
   */
  @Keep
  @DoNotStrip
  override fun invoke(data: onLoadStartData): Unit = invoke_cxx(data)

  // The thread stays counted as running Java during the call, so a slow or blocking lambda holds
  // up garbage collection.
  @FastNative
  private external fun invoke_cxx(data: onLoadStartData): Unit
}
