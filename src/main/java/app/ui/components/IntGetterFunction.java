/*
 * Function1 that returns the int fixed at construction, whatever Number it is given; built with 3,
 * invoke(7) returns 3.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class IntGetterFunction implements Function1 {
    public final int value;

    public IntGetterFunction(int value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object i) {
        ((Number) i).intValue();
        return Integer.valueOf(this.value);
    }
}
