/*
 * Reads a Compose State holding a Number on every invoke and returns it as a boxed Integer,
 * narrowing wider numbers through intValue.
 */
package ixmerio.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntStateReader implements Function0 {
    public final State indexState;

    public IntStateReader(State state) {
        this.indexState = state;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((Number) this.indexState.getValue()).intValue());
    }
}
