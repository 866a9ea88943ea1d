/*
 * Suspending wrapper that runs a plain no-argument callback when invoked.
 */
package app.callbacks

import kotlin.jvm.functions.Function0

class SuspendActionInvoker(private val callback: Function0<Unit>) : suspend () -> Unit {
    override suspend fun invoke() {
        callback()
    }
}
