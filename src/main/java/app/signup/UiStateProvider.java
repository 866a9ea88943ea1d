/*
 * Both branches of the switch on kind do the same read and cast, so kind does not change the
 * result. A state holding anything other than a TextFieldValueState makes invoke throw
 * ClassCastException.
 */
package app.signup;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import verification.TextFieldValueState;

/**
 * Reads the wrapped MutableState on every call and returns it as a TextFieldValueState.
 */
public final class UiStateProvider implements Function0 {
    public final int kind;
    public final State lazyValue;

    /**
     * Takes kind before the state, the opposite of SwitchingValueProvider's parameter order.
     */
    public UiStateProvider(int kind, MutableState mutableState) {
        this.kind = kind;
        this.lazyValue = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (TextFieldValueState) this.lazyValue.getValue();
            default:
                return (TextFieldValueState) this.lazyValue.getValue();
        }
    }
}
