/*
 * Returns the negated Integer argument; for example 5 becomes -5 and -3 becomes 3.
 */
package app.camera.ui;

import kotlin.jvm.functions.Function1;

public final class NegateLambdaTwo implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return -((Integer) value).intValue();
    }
}
