/*
 * Function1 that casts its argument to Void and always returns Unit with no other effect.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoidResultIgnorer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Void result = (Void) obj;
        return Unit.INSTANCE;
    }
}
