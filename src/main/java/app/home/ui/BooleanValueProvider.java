package app.home.ui;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class BooleanValueProvider implements Function0 {
    public final x3_2 state;

    public BooleanValueProvider(n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Returns the current value each call; null passes through.
        return (Boolean) state.getValue();
    }
}
