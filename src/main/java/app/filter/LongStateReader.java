/*
 * Returns the current value of the wrapped Compose State on each invoke, so callers read it at
 * call time rather than at construction.
 */
package app.filter;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LongStateReader implements Function0 {
    public final State stateValue;

    public LongStateReader(MutableState mutableState) {
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke() {
        return this.stateValue.getValue();
    }
}
