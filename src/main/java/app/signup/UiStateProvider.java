package app.signup;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

import verification.TextFieldValueState;

/**
 * Reads the wrapped n1_2 on every call and returns it as a TextFieldValueState.
 */
public final class UiStateProvider implements Function0 {
    public final int kind;
    public final x3_2 lazyValue;

    public UiStateProvider(int i, n1_2 mutableState) {
        this.kind = i;
        this.lazyValue = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (TextFieldValueState) this.lazyValue.getValue();
            // Both branches read the state the same way, so kind does not change the result.
            default:
                return (TextFieldValueState) this.lazyValue.getValue();
        }
    }
}
