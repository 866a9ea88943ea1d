package app.market;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class IntStateReader implements Function0 { public final x3_2 state;
    public IntStateReader(n1_2 mutableState) { this.state = mutableState; }
    @Override
    public final Object invoke() {
        // The state value must be a Number; it is truncated to int.
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
