/*
 * A suspend wrapper that runs the held plain callback once per invocation.
 */
package banner

class RunCallbackSuspendLambda(val callback: () -> Unit) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
