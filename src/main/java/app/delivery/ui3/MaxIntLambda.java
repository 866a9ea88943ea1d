/*
 * Function0 that always returns Integer.MAX_VALUE, boxed, without reading any state.
 */
package app.delivery.ui3;

import kotlin.jvm.functions.Function0;

public final class MaxIntLambda implements Function0 {
    public MaxIntLambda() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.MAX_VALUE;
    }
}
