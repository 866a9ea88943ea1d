package app.ui.option;

import kotlin.jvm.functions.Function0;

import screen.ScreenContext;

import app.functions.i_2;
import app.functions.o1_2;

public final class BooleanFlowCombiner implements Function0 {
    public final OptionViewModel flow;
    public final ScreenContext state;

    public BooleanFlowCombiner(OptionViewModel flow, ScreenContext state) {
        this.flow = flow;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each call runs i_2.p afresh with the restock flow, the screen state and Boolean.FALSE.
        // Nothing is cached here.
        return i_2.p(this.flow.isRestockAvailable(), this.state, o1_2.a_2.a, Boolean.FALSE);
    }
}
