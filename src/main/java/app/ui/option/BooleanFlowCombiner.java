package app.ui.option;

import kotlin.jvm.functions.Function0;

import screen.ScreenContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class BooleanFlowCombiner implements Function0 {
    public final OptionViewModel flow;
    public final ScreenContext state;

    public BooleanFlowCombiner(OptionViewModel flow, ScreenContext state) {
        this.flow = flow;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each call runs FlowKt.p afresh with the restock flow, the screen state and Boolean.FALSE.
        // Nothing is cached here.
        return FlowKt.p(this.flow.isRestockAvailable(), this.state, kotlinx.coroutines.flow.SharingStarted.Companion.a, Boolean.FALSE);
    }
}
