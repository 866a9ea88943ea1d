/*
 * Zero-argument callback that boxes a fixed boolean with Boolean.valueOf and passes it to a
 * one-argument function, returning Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function0 {
    public final Function1 callback;
    public final boolean flag;

    public BooleanCallbackLambda(boolean flag, Function1 callback) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean valueOf = Boolean.valueOf(this.flag);
        // The callback's own result is dropped, and every invoke sends the same flag value.
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
