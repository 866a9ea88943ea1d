@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for verifyCode, keeping only the last result and label.
 */
class ContinuationForP(
  private val owner: AuthRepository,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks a resumption so the suspend function reuses this continuation.
    this.label = this.label or Int.MIN_VALUE
    // Both nulls are placeholders; the resumed call restores its state from here.
    return owner.verifyCode(phoneNumber = null, code = null, this)
  }
}
