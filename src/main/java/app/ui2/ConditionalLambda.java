/*
 * Calls condition and then runs exactly one of onTrue or onFalse. It always returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalLambda implements Function0 {
    public final Function0 condition;
    public final Function0 onTrue;
    public final Function0 onFalse;

    public ConditionalLambda(Function0 condition, Function0 onTrue, Function0 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        // condition must return a Boolean. A null result throws on unboxing, and any other type
        // fails the cast.
        boolean result = (Boolean)this.condition.invoke();
        if (result) {
            this.onTrue.invoke();
        } else {
            this.onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
