/*
 * Wraps a plain callback so it can be called as a suspending function.
 */
package banner

class CallbackSuspendLambda(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        callback()
    }
}
