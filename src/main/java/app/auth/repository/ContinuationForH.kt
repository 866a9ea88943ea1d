@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for checkDuplicate, keeping only the last result and label.
 */
class ContinuationForH(
  private val owner: AuthRepository,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks a resumption so the suspend function reuses this continuation.
    this.label = this.label or Int.MIN_VALUE
    // All three nulls are placeholders; the resumed call continues from the saved label.
    return owner.checkDuplicate(idType = null, idValue = null, phoneNumber = null, this)
  }
}
