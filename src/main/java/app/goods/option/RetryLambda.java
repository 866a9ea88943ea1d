/*
 * Each invoke forwards the captured values plus the received Composer and returns Unit. The fields
 * are final, so every run sees the same inputs.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that re-runs StepperButton with the captured count, enabled flag and click
 * handler.
 */
public final class RetryLambda implements Function2 {

    public final int count;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    /**
     * The constructor order is count, changed, callback, enabled, which differs from
     * StepperButton's count, enabled, callback. Because count and changed are both ints, swapping
     * them at construction compiles silently.
     */
    public RetryLambda(int count, int changed, Function0 onClick, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A stored 0 becomes 1 before updateChangedFlags, and the result is StepperButton's last
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        // count is the icon resource, as StepperButton's first parameter.
        ChosenOptionRow.StepperButton(this.count, this.enabled, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
