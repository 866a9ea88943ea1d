/*
 * Calls the stored callback with its fixed index on the main dispatcher, suspending the caller
 * until it returns.
 */
package app.delivery.ui3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IndexCallbackCoroutine(private val callback: (Int) -> Unit, private val index: Int) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            callback(index)
        }
    }
}
