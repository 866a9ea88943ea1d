package app.cart.upsell;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class NonEmptyListGetter implements Function0 {
    public final x3_2 state;

    public NonEmptyListGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // True for one or more elements and false for an empty list; a null value throws
        // NullPointerException.
        return Boolean.valueOf(!((Collection) ((List) this.state.getValue())).isEmpty());
    }
}
