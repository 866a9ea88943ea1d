package app.auth.ui;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Reads the current String from the stored state on every call.
 */
public final class StringValueGetter implements Function0 {

    public final x3_2 state;

    public StringValueGetter(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws ClassCastException if the state holds a non-String value.
        return (String) this.state.getValue();
    }
}
