/*
 * Packs the arguments of a DeliveryTypeToggleButton call into fields and replays the call on each
 * invoke. Arguments go over in field order: a callback, a long, a Function1, a Modifier, a float
 * and a second callback, then the Composer and the flags.
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls DeliveryComponents.DeliveryTypeToggleButton. The two Function0 fields are
 * disabledContainerColor, passed first, and the field named composer, passed later. That field is
 * a callback, not the Composer from invoke.
 */
public final class SizedClickLambda implements Function2 {
    public final Function0 disabledContainerColor;
    public final long color;
    public final Function1 onClickAction;
    public final Modifier onClick;
    public final float onClickLabel;
    public final Function0 composer;
    /**
     * state is the only int field and feeds the flags. It never reaches the call on its own.
     */
    public final int state;

    public SizedClickLambda(Function0 disabledContainerColor, long color, Function1 onClickAction, Modifier onClick, float onClickLabel, Function0 composer, int state) {
        this.disabledContainerColor = disabledContainerColor;
        this.color = color;
        this.onClickAction = onClickAction;
        this.onClick = onClick;
        this.onClickLabel = onClickLabel;
        this.composer = composer;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With the lowest bit set, a state of 4 becomes 5 before updateChangedFlags, and 5 stays
        // 5.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        DeliveryComponents.DeliveryTypeToggleButton(this.disabledContainerColor, this.color, this.onClickAction, this.onClick, this.onClickLabel, this.composer, composer, i);
        return Unit.INSTANCE;
    }
}
