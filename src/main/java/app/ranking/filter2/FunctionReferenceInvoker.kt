/*
 * Lets a plain no-argument function be called as a suspend invocation.
 */
package app.ranking.filter2

class FunctionReferenceInvoker(private val receiver: () -> Unit?) {
    suspend operator fun invoke() {
        receiver.invoke()
    }
}
