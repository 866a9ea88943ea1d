/*
 * Unwraps a BannerStepsCallback held in a Compose State, returning its value field as read at the
 * moment of the call.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class StateValueReader implements Function0 {

    public final State stateFlow;

    public StateValueReader(State state) {
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        return ((BannerStepsCallback) stateFlow.getValue()).value;
    }
}
