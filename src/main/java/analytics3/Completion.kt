/*
 * Defines a completion callback and a helper that invokes it.
 */
package analytics3

interface Completion {
  fun complete()

  object CompletionHelper {
    fun completeAfterDelay(
      completion: Completion,
      delay: Int,
      event: String,
      category: String,
      action: String,
      logParams: Map<String, Any?>,
      ownLogOnlyParams: Map<String, Any?>,
      flags: Int
    ) {
      val finalStart: Long = System.currentTimeMillis()

      // Runs at once on the caller's thread; the delay and event arguments do not change this.
      completion.complete()
    }
  }
}
