/*
 * Renders ProfileInfoScreen for a stored ProfileInfoItem and modifier when invoked with a Composer
 * and an Integer. The changed value is derived from the stored flags with bit 1 ORed in.
 */
package app.market.ui;

import app.coupon.state2.ProfileInfoItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateFlagsLayoutInvoker implements Function2 {
    public final ProfileInfoItem state;

    public StateFlagsLayoutInvoker(ProfileInfoItem state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }
    public final int flags;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Unlike the static ProfileInfoView calls in this package, this one goes through
        // ProfileInfoView.INSTANCE and passes an extra trailing 0 after the changed value.
        ProfileInfoView.INSTANCE.ProfileInfoScreen(this.state, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
