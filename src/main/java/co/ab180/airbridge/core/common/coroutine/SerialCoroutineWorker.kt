/*
 * Runs launched blocks one at a time, in the order they were submitted. launch queues each block
 * with a fresh Job. A processor coroutine, started at construction, runs each block as a child of
 * that Job and waits for it to finish before taking the next. A Job cancelled before its turn is
 * skipped.
 */
package co.ab180.airbridge.core.common.coroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class SerialCoroutineWorker(tag: String, parentScope: CoroutineScope? = null) :
  CoroutineWorker(tag, parentScope) {
  data class WorkItem(val block: suspend CoroutineScope.() -> Unit, val job: Job)

  private var processorJob: Job? = null
  private val queue = Channel<WorkItem>(capacity = Channel.UNLIMITED)

  init {
    startProcessorJob()
  }

  private fun startProcessorJob() {
    processorJob =
      scope.launch {
        for (item in queue) {
          if (item.job.isCancelled) continue

          // Because item.job is the parent, cancelling the Job that launch returned also cancels
          // the block while it runs.
          val childJob = launch(item.job) {
            try {
              item.block(this)
            } catch (e: Throwable) {
              // A failed item does not cancel the scope.
            }
          }
          try {
            childJob.join()
          } catch (e: Throwable) {
            // A failed or cancelled item does not stop the processor.
          }
          (item.job as? CompletableJob)?.complete()
        }
      }
  }

  override fun dealloc() {
    queue.close()
    super.dealloc()
  }

  override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    // Making the scope's Job the parent means dealloc also cancels items still waiting in the
    // queue.
    val job = Job(scope.coroutineContext[Job])

    if (queue.trySend(WorkItem(block, job)).isFailure) {
      job.cancel(CancellationException("Worker is shutting down."))
    }

    return job
  }
}
