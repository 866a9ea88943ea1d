/*
 * Wraps an upstream Flow; each collect wraps the downstream collector in an AdDetailMapper and
 * collects the upstream into it. If the upstream collect suspends, the COROUTINE_SUSPENDED marker
 * is returned unchanged; otherwise the call ends with Unit.
 */
package co.vellezo.offerwall.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingFlow implements Flow {

    public final Flow upstream;

    public ForwardingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AdDetailMapper(flowCollector), continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
