package app.lazylist;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class StateValueGetter implements Function0 {

    public final x3_2 stateFlow;

    public StateValueGetter(x3_2 state) {
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        // The state must hold a BannerStepsCallback; anything else throws ClassCastException.
        return ((BannerStepsCallback) stateFlow.getValue()).value;
    }
}
