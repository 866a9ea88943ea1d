/*
 * No-argument action that passes the negation of a captured boolean, boxed as Boolean, to a
 * one-argument callback. The captured value is final, so every invocation sends the same result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction
        implements Function0 {
    @Override
    public Object invoke() {
        Boolean value = Boolean.valueOf(!this.value);
        this.previousSelection.invoke(value);
        return Unit.INSTANCE;
    }

    public BooleanToggleAction(boolean value, Function1 previousSelection) {
        this.previousSelection = previousSelection;
        this.value = value;
    }

    public final Function1 previousSelection;

    public final boolean value;
}
