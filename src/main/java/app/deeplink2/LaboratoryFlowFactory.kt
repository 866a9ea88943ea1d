/*
 * Lazy initializer that turns the laboratory repository's getSourceB flow, with nulls dropped,
 * into a StateFlow that starts collecting as soon as it is created.
 */
package app.deeplink2

import com.garlatec.android.AblyApplication
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.filterNotNull

class LaboratoryFlowFactory : () -> Any? {
    override fun invoke(): Any? {
        val repository = AblyApplication.instance.laboratoryRepository
        val mapper = repository.getSourceB()
        val flow = mapper.filterNotNull()
        // Shares the flow in an IO scope, starting with true.
        return flow.stateIn(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), kotlinx.coroutines.flow.SharingStarted.Eagerly, true)
    }
}
