package app.deeplink2

import com.meltatec.feature.ably.data.impl.BooleanFlowMapper
import com.garlatec.android.AblyApplication

/**
 * Serves as the lazy initializer for flowLazy, so it runs once, on first access.
 */
class LaboratoryFlowFactory : () -> Any? {
    override fun invoke(): Any? {
        // Reads the application singleton, so it must run after the application instance exists.
        val repository = AblyApplication.instance.laboratoryRepository
        val mapper: BooleanFlowMapper = repository.booleanFlowMapper()
        val flow = ub0.w0_2(mapper)
        // Shares the flow in an IO scope, starting with true.
        return ub0.i_2.p(flow, sb0.n0_2.a(zb0.b_2.b), ub0.o1_2.a_2.a, true)
    }
}
