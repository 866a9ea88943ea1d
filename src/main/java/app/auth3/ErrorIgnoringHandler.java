/*
 * Function1 callback that casts its argument to Throwable and returns Unit; a non-Throwable
 * argument throws ClassCastException.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorIgnoringHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
