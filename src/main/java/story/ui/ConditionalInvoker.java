/*
 * Wraps an action so it runs only when a flag fixed at construction is true. Either way the call
 * returns Unit.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {

    public final boolean condition;

    public final Function0 action;

    public ConditionalInvoker(boolean condition, Function0 action) {
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
