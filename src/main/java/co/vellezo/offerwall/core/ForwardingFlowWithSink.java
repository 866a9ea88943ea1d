/*
 * Wraps an upstream Flow whose collect passes an AdIdMappingCollector, built around the downstream
 * collector, to the upstream. A suspended upstream collection is signalled by returning the
 * COROUTINE_SUSPENDED marker as is; a finished one returns Unit.
 */
package co.vellezo.offerwall.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingFlowWithSink implements Flow {

    public final Flow upstream;

    public ForwardingFlowWithSink(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AdIdMappingCollector(flowCollector), continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
