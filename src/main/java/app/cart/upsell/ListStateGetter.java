package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class ListStateGetter implements Function0 {
    public final x3_2 state;

    public ListStateGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the state holds something other than a List.
        return (List) this.state.getValue();
    }
}
