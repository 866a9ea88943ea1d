package app.cart.upsell;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class NonEmptyStateGetter implements Function0 {
    public final x3_2 state;

    public NonEmptyStateGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Reads the state on each call; an empty list yields false, and null throws.
        return Boolean.valueOf(!((Collection) ((List) this.state.getValue())).isEmpty());
    }
}
