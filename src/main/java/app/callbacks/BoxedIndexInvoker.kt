/*
 * Suspending wrapper that calls a callback with the integer fixed at construction.
 */
package app.callbacks

import kotlin.jvm.functions.Function1

class BoxedIndexInvoker(private val callback: Function1<Int, Unit>, private val state: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        callback(state)
    }
}
