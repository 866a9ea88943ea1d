/*
 * Accepts a Boolean and returns Unit, but the unboxing still throws on null or on an argument that
 * is not a Boolean.
 */
package app.activityresult2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Empty Function1<Boolean,Unit>.
public final class NoopBooleanFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
