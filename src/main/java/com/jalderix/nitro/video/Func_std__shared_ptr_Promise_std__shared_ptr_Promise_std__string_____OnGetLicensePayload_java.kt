package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback `(payload: OnGetLicensePayload) => Promise<Promise<std.string>>`.
 * This implementation can be called from both JS and C++.
 */
@Keep
@DoNotStrip
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload_java(
  private val function: (OnGetLicensePayload) -> Promise<Promise<String>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload {
  @Keep
  @DoNotStrip
  override fun invoke(payload: OnGetLicensePayload): Promise<Promise<String>> {
    // Runs the lambda on the calling thread. The outer promise resolves to another promise, so
    // reading the string takes two awaits.
    return function.invoke(payload)
  }
}
