package app.lazylist;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class StateValueReader implements Function0 {

    public final x3_2 stateFlow;

    public StateValueReader(x3_2 state) {
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        // A value that is not a BannerStepsCallback throws ClassCastException on the cast.
        return ((BannerStepsCallback) stateFlow.getValue()).value;
    }
}
