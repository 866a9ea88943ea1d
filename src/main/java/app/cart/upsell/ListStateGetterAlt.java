package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class ListStateGetterAlt implements Function0 {
    public final x3_2 state;

    public ListStateGetterAlt(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each call reads the state afresh, so callers see the latest list.
        return (List) this.state.getValue();
    }
}
