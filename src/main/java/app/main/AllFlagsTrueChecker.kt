/*
 * Awaits every deferred flag together; true only when each is true, including an empty list.
 */
package app.main

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class AllFlagsTrueChecker(private val deferredFlags: List<Deferred<Boolean>>) {

    suspend fun check(): Boolean {
        val results = deferredFlags.awaitAll()
        return results.all { it }
    }
}
