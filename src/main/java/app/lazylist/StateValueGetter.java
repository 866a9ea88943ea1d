/*
 * Reads the Compose State on each call, casts its value to BannerStepsCallback and returns that
 * object's value field.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class StateValueGetter implements Function0 {

    public final State stateFlow;

    public StateValueGetter(State state) {
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        return ((BannerStepsCallback) stateFlow.getValue()).value;
    }
}
