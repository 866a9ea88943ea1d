/*
 * Wraps a Compose State so each invoke reads its current value at call time and returns it cast to
 * Boolean.
 */
package app.folder.detail;


import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FlowBooleanSupplier implements Function0 {
    public final State flow;

    public FlowBooleanSupplier(State state) {
        this.flow = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (Boolean) this.flow.getValue();
    }
}
