package co.ab180.airbridge.core.common.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Resumes [CancellableContinuation] only if it is active.
 */
fun <T> CancellableContinuation<T>.resume(value: T) =
  if (isActive) resumeWith(Result.success(value)) else Unit

/**
 * Calls the specified block with a [CancellableContinuation] and suspends until the block resumes
 * it. Fails with a timeout if it is not resumed within [timeMillis].
 */
suspend fun <T> suspendCoroutineWithTimeout(
  timeMillis: Long,
  block: (CancellableContinuation<T>) -> Unit,
): T? {
  val result = Ref.ObjectRef<T?>()

  // If the block has not resumed within timeMillis, withTimeout throws
  // TimeoutCancellationException and cancels the continuation, so the resume extension ignores
  // late values.
  withTimeout(timeMillis) { result.element = suspendCancellableCoroutine(block = block) }

  return result.element
}
