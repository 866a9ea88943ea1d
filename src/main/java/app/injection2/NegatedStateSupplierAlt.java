package app.injection2;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Function0 that yields the opposite of the boolean state, read fresh on each call.
 */
public final class NegatedStateSupplierAlt implements Function0 {
    public final x3_2 state;

    public NegatedStateSupplierAlt(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws if the state holds null or a value that is not a Boolean.
        return Boolean.FALSE.valueOf(true ^ ((Boolean) this.state.getValue()).booleanValue());
    }
}
