package app.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends coroutine while task is running, and resume when it's complete.
 */
suspend fun <T : Any?> Task<T>.await(): T? {
	// fast path
	if (isComplete) {
		// Same order as TaskContinuationListener: exception first, then cancellation, then result.
		val e = exception
		return if (e == null) {
			if (isCanceled) {
				throw CancellationException("Task $this was cancelled normally.")
			} else {
				result
			}
		} else {
			throw e
		}
	}
	// With DirectExecutor, the listener runs on whichever thread completes the task.
	return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
		addOnCompleteListener(DirectExecutor, TaskContinuationListener(cont))
	}
}
