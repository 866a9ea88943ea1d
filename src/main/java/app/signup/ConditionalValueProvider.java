/*
 * Yields the body of the supplied TextFieldValueState when its modifier flag is set, and null
 * otherwise. The wrapped function is called once for the check and once more for the body.
 */
package app.signup;

import kotlin.jvm.functions.Function0;

import verification.TextFieldValueState;

public final class ConditionalValueProvider implements Function0 {
    public final Function0 $proxy$inlined;

    public ConditionalValueProvider(Function0 function) {
        this.$proxy$inlined = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (((TextFieldValueState) this.$proxy$inlined.invoke()).modifier) {
            return ((TextFieldValueState) this.$proxy$inlined.invoke()).body;
        }
        return null;
    }
}
