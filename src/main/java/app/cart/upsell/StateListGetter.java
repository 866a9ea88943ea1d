package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class StateListGetter implements Function0 {
    public final x3_2 state;

    public StateListGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Returns the current value on each call; nothing is cached here.
        return (List) this.state.getValue();
    }
}
