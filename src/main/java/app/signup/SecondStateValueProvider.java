/*
 * Returns the value field of whatever TextFieldValueState the wrapped function yields, calling
 * that function again on every invoke. The body matches FirstStateValueProvider line for line.
 */
package app.signup;

import kotlin.jvm.functions.Function0;

import verification.TextFieldValueState;

public final class SecondStateValueProvider implements Function0 {
    public final Function0 $getState$inlined;

    public SecondStateValueProvider(Function0 function) {
        this.$getState$inlined = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((TextFieldValueState) this.$getState$inlined.invoke()).value;
    }
}
