package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that re-runs IconStepperButton with the captured count, enabled flag and click
 * handler.
 */
public final class RetryLambda implements Function2 {

    public final int count;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    /**
     * count and changed are adjacent ints, so a swapped call site still compiles.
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
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        // enabled goes after the composer, matching IconStepperButton's parameter order.
        ChosenOptionRow.IconStepperButton(this.count, changedFlags, function0, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
