package app.auth.ui;

import verification.TextFieldValueState;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class AuthStateGetter implements Function0 {

    public final x3_2 state;

    public AuthStateGetter(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads the state on every call. A value that is not a TextFieldValueState throws
        // ClassCastException.
        return (TextFieldValueState) this.state.getValue();
    }
}
