package app.cart.upsell;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class BooleanStateGetter implements Function0 {
    public final x3_2 state;

    public BooleanStateGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean value = (Boolean) this.state.getValue();
        // Throws NullPointerException if the state holds null, so null is never returned.
        value.getClass();
        return value;
    }
}
