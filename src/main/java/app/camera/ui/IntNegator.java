/*
 * Returns the negation of an Integer, so -3 gives 3; a null argument throws NullPointerException.
 */
package app.camera.ui;

import kotlin.jvm.functions.Function1;

public final class IntNegator implements Function1 {
    public IntNegator() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int negated = -((Integer) it).intValue();
        return Integer.valueOf(negated);
    }
}
