/*
 * Renders PrimaryCardComponents.drawLayout for a stored PrimaryCardItem and modifier when invoked
 * with a Composer and an Integer. The changed value it forwards is built from the stored flags.
 */
package app.primarycard;

import app.coupon.state2.PrimaryCardItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateInvoker implements Function2 {
    public final PrimaryCardItem state;

    public StateInvoker(PrimaryCardItem state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }
    public final int flags;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // ORing 1 into the flags sets the low bit before updateChangedFlags: flags 8 become 9, and
        // flags 9 stay 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PrimaryCardComponents.drawLayout(this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
