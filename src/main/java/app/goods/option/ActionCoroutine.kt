/*
 * Runs a plain action on the main dispatcher from a suspending caller.
 */
package app.goods.option

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActionCoroutine(private val action: () -> Unit) {
    suspend fun run() {
        withContext(Dispatchers.Main) { action() }
    }
}
