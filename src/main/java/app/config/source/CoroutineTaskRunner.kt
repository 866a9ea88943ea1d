package app.config.source

/**
 * All three entry points suspend and return untyped nullable results; runWith accepts null.
 */
interface CoroutineTaskRunner {
    suspend fun runTask(): Any?

    suspend fun runPending(): Any?

    suspend fun runWith(input: Any?): Any?
}
