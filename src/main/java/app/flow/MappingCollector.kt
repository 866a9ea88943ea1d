package app.flow

import app.functions.g_2
import app.functions.h_2
import app.functions.w0_2

class MappingCollector(
    private val source: w0_2
) : g_2<Boolean> {
    /**
     * Every collection wraps the downstream collector in a fresh FlagEmitter.
     */
    override suspend fun collect(collector: h_2<Boolean>) {
        val emitter = FlagEmitter(collector)
        source.collect(emitter)
    }
}
