package com.facebook.react.bridge

import app.coroutines.context.CancellableJob

// Runs one of two deferred actions on the target, selected by kind.
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
  override fun run() {
    // Any kind other than 0 cancels the target; a mismatched target type throws
    // ClassCastException.
    when (kind) {
      0 -> CatalystInstanceImpl.runPendingTask(target as CatalystInstanceImpl)
      else -> (target as CancellableJob).cancel(null)
    }
  }
}
