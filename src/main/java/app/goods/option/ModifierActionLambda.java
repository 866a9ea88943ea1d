/*
 * Replays OptionReportSection.actionRow with a captured modifier and click callback, taking the
 * Composer from invoke's first argument.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierActionLambda implements Function2 {

    public final Modifier modifier;

    public final Function0 onClick;

    public ModifierActionLambda(int i, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // No changed word is stored here: updateChangedFlags always receives the constant 1, so
        // every run gives it the same input.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onClick;
        // actionRow takes the composer and then the flags last.
        OptionReportSection.actionRow(this.modifier, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
