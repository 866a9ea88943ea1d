package app.flow

import o2.o3_2
import app.coroutines.context.m0_2
import app.functions.i_2
import app.functions.w0_2
import ui.n0_2

/**
 * Maps the position pairs observed on [source] to flags and passes them to [action].
 */
class StateCollector(
    private val action: suspend (Boolean) -> Unit,
    private val source: n0_2
) {

    /**
     * Wraps source in a flow of position pairs, maps each pair to a flag through MappingCollector,
     * then collects every flag into action.
     */
    suspend fun m0_2.collectSource() {
        val upstreamFlow = o3_2.k(GiftFunction(source))
        val wrappedFlow = w0_2(upstreamFlow)

        val collector =
           MappingCollector(wrappedFlow)

        /**
         * Collects the mapped flags into the action.
         */
        i_2.f(collector, action)
    }
}
