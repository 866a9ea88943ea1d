/*
 * Builds a coroutine scope lazily on first access to scope and keeps it until dealloc cancels and
 * clears it; launch starts blocks in that scope, and subclasses override both. Uncaught exceptions
 * from launched coroutines are logged under tag instead of propagating.
 */
package co.ab180.airbridge.core.common.coroutine

import co.ab180.airbridge.core.common.log.AbTimber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal open class CoroutineWorker(
  val tag: String,
  private val parentScope: CoroutineScope? = null,
) {
  private var currentScope: CoroutineScope? = null

  val scope: CoroutineScope
    get() {
      // After dealloc the next access builds a fresh scope, so the worker can be used again.
      if (currentScope == null) {
        val workerExceptionHandler =
          CoroutineExceptionHandler { _, exception ->
            AbTimber.wtf(exception, "Unexpected exception emitted in $tag")
          }

        currentScope =
          if (parentScope == null) {
            // With no dispatcher in the context, launched coroutines run on the default
            // dispatcher; the SupervisorJob keeps one failing child from cancelling the others.
            CoroutineScope(SupervisorJob() + workerExceptionHandler)
          } else {
            // A child Job of the parent's Job is used in this context, so cancelling this scope
            // leaves the parent's Job running.
            parentScope.coroutineContext
              .plus(Dispatchers.Default)
              .plus(SupervisorJob(parentScope.coroutineContext[Job]))
              .plus(workerExceptionHandler)
              .let { CoroutineScope(it) }
          }
      }

      return currentScope!!
    }

  open fun dealloc() {
    currentScope?.cancel()
    currentScope = null
  }

  open fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    return scope.launch(block = block)
  }
}
