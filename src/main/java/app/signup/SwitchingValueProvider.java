/*
 * Reads the given Compose State on every invoke and returns its current value, so callers always
 * see the latest value.
 */
package app.signup;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import verification.TextFieldValueState;

public final class SwitchingValueProvider implements Function0 {
    public final int kind;
    public final State lazyValue;

    public SwitchingValueProvider(State state, int kind) {
        this.kind = kind;
        this.lazyValue = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind decides which type the state's value is read as
        switch (this.kind) {
            case 0:
                return (TextFieldValueState) this.lazyValue.getValue();
            // Every kind other than 0, negatives included, reads the value as a List. A value of
            // another type makes this cast throw ClassCastException.
            default:
                return (List) this.lazyValue.getValue();
        }
    }
}
