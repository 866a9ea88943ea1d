/*
 * Reports to onChanged whether the stored Integer is null. A null value sends true, and any
 * number, including 0, sends false.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeNotifyLambda implements kotlin.jvm.functions.Function0 {
    public final Function1 onChanged;
    public final Integer value;

    public ChangeNotifyLambda(Function1 function1, Integer num) {
        this.onChanged = function1;
        this.value = num;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onChanged.invoke(Boolean.valueOf(this.value == null));
        return Unit.INSTANCE;
    }
}
