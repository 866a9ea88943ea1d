package app.repository

import com.meltatec.feature.ably.data.impl.BooleanFlow
import com.meltatec.feature.ably.data.impl.BooleanFlowMapper
import com.meltatec.feature.ably.data.impl.BooleanFlowMapper2
import com.meltatec.feature.ably.data.impl.SourceDFlow

interface DataSourceProvider {
    /**
     * initSources is the only suspending member; the four getters return their flows
     * synchronously.
     */
    suspend fun initSources(): Any?
    fun getSourceA(): BooleanFlow
    fun getSourceB(): BooleanFlowMapper
    fun getSourceC(): BooleanFlowMapper2
    fun getSourceD(): SourceDFlow

}
