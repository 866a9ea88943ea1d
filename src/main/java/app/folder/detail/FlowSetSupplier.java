/*
 * Wraps a Compose State so each invoke reads its current value at call time and returns it cast to
 * Set.
 */
package app.folder.detail;


import java.util.Set;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FlowSetSupplier implements Function0 {
    public final State flow;

    public FlowSetSupplier(State state) {
        this.flow = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (Set) this.flow.getValue();
    }
}
