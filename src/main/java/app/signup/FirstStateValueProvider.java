/*
 * Returns the value field of the TextFieldValueState produced by the wrapped function. The
 * function runs again on every invoke, so each call sees the latest state.
 */
package app.signup;

import kotlin.jvm.functions.Function0;

import verification.TextFieldValueState;

public final class FirstStateValueProvider implements Function0 {
    public final Function0 $getState$inlined;

    public FirstStateValueProvider(Function0 function) {
        this.$getState$inlined = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((TextFieldValueState) this.$getState$inlined.invoke()).value;
    }
}
