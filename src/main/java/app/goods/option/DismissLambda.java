/*
 * Turns a dismissal into a visibility change. Each invoke reports false to the stored
 * onVisibleChange callback, then returns Unit.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissLambda implements Function0 {

    public final Function1 onVisibleChange;

    public DismissLambda(Function1 onVisibleChange) {
        this.onVisibleChange = onVisibleChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Boolean.FALSE is passed boxed because Function1 takes an Object argument.
        this.onVisibleChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
