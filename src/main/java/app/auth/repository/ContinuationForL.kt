@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for fetchStoredText; text keeps the value held across the suspension.
 */
class ContinuationForL(
  private val owner: SignInRepository,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var text: String? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks a resumption so the suspend function reuses this continuation.
    this.label = this.label or Int.MIN_VALUE
    // No arguments to restore; everything resumes from this continuation.
    return owner.fetchStoredText(this)
  }
}
