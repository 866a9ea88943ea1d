/*
 * A three-argument function that ignores all of its arguments and always returns Unit.
 */
package app.coroutines.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThreeArgFunction implements Function3 {

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
