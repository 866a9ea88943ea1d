/*
 * Once a block has started, launch keeps returning its job until that job is no longer active, so
 * the new block is dropped and not started; cancel and dealloc cancel that job and forget it.
 */
package co.ab180.airbridge.core.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SingleCoroutineWorker(tag: String, parentScope: CoroutineScope? = null) :
  CoroutineWorker(tag, parentScope) {
  private var job: Job? = null

  fun cancel() {
    job?.cancel()
    job = null
  }

  override fun dealloc() {
    cancel()
    super.dealloc()
  }

  fun isJobActive(): Boolean {
    return job != null && job!!.isActive
  }

  override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    if (isJobActive()) return job!!

    return super.launch(block).also { job = it }
  }
}
