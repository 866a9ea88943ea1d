/*
 * Maps an Integer to its negation; Integer.MIN_VALUE maps to itself through overflow.
 */
package app.camera.ui;

import kotlin.jvm.functions.Function1;

public final class NegateLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return -((Integer) value).intValue();
    }
}
