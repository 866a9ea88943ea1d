/*
 * On every invoke, takes the current value of a Compose State, which must be a Number, and returns
 * it boxed as an Integer via intValue.
 */
package ixmerio.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntStateReaderCopy implements Function0 {
    public final State indexState;

    public IntStateReaderCopy(State state) {
        this.indexState = state;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((Number) this.indexState.getValue()).intValue());
    }
}
