/*
 * Repeats StepperKt.StepperButton when invoked with a Composer, then returns Unit. It passes the
 * stored painter, checked flag, click handler and modifier.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final boolean checked;
    public final int changed;

    /**
     * Parameter order matches the StepperButton call in invoke.
     */
    public SwitchLambda(androidx.compose.ui.graphics.painter.Painter painter, boolean checked, Function0 onClick, Modifier modifier, int changed) {
        this.painter = painter;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets bit 1 set before updateChangedFlags, so 6 becomes 7. The last argument to
        // StepperButton is a fixed 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StepperKt.StepperButton(this.painter, this.checked, this.onClick, this.modifier, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
