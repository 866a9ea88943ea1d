/*
 * Wraps a coroutine continuation as a plain callback, so invoking it with a result map resumes the
 * suspended caller with that map.
 */
package app.main

import kotlin.coroutines.Continuation

class ResultCallback2(
    private val continuation: Continuation<Map<String, Any?>>
) : (Map<String, Any?>) -> Unit  {
    override fun invoke(result: Map<String, Any?>) {
        continuation.resumeWith(Result.success(result))
    }

}
