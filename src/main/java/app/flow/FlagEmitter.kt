/*
 * Casts each incoming pair to two Ints and emits a Boolean flag downstream.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FlagEmitter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val (first, second) = value as Pair<Int, Int>

        // For example, (0, -201) gives true, (0, -200) gives false and (3, 0) gives true.
        val flag =
            first != 0 || second < -200

        downstream.emit(flag)
    }
}
