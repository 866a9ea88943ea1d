/*
 * Function1 that ignores its argument and always returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
