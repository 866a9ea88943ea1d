package co.vellezo.offerwall.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.functions.g_2;
import app.functions.h_2;

public final class ForwardingFlow implements g_2 {

    public final g_2 upstream;

    public ForwardingFlow(g_2 flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(h_2 flowCollector, Continuation continuation) {
        // Every downstream collector is wrapped in AdDetailMapper before upstream is collected.
        Object collect = this.upstream.collect(new AdDetailMapper(flowCollector), continuation);
        // The suspension marker must be returned unchanged so the caller suspends. Any other
        // result is replaced by Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
