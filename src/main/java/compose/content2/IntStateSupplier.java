package compose.content2;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class IntStateSupplier implements Function0 {
    public final x3_2 state;

    public IntStateSupplier(x3_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any Number is narrowed to int, truncating e.g. 2.9 to 2.
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
