package app.auth.ui;

import kotlin.jvm.functions.Function0;

import o2.x3_2;
import o2.n1_2;

public final class TextValueGetter implements Function0 {

    public final x3_2 state;

    public TextValueGetter(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads on every call. A non-String value throws ClassCastException.
        return (String) this.state.getValue();
    }
}
