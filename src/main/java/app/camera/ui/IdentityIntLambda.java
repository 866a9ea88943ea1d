/*
 * Returns its Integer argument unchanged; unboxing it first makes a null argument throw.
 */
package app.camera.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityIntLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Integer number = (Integer) value;
        number.intValue();
        return number;
    }
}
