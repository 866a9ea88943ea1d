/*
 * Captures a CalvaNoCouponState, an enabled flag, three callbacks, a modifier and flags. Whenever
 * invoke is given a Composer, it replays CouponSelectionKt.SelectionBottomBar with them. Because
 * the stored flags are used, binders built with different flags send different changed values,
 * while changedArg itself plays no part.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import app.livebroadcast.CalvaNoCouponState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateContentBinder implements Function2 {
    public final CalvaNoCouponState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Final, so all replays from one binder use the same flags value.
     */
    public final int flags;

    /**
     * Parameter order follows SelectionBottomBar's argument order, so each stored value lands in
     * the matching position.
     */
    public StateContentBinder(CalvaNoCouponState state, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Modifier modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer first and a Number second, or they throw before
        // SelectionBottomBar runs.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get their low bit forced on before RecomposeScopeImplKt.updateChangedFlags, e.g. 0 becomes 1 and 8
        // becomes 9.
        CouponSelectionKt.SelectionBottomBar(this.state, this.enabled, this.onClick, this.onLongClick, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
