/*
 * Captures the arguments of one CouponSelectionLabel call so Compose can invoke it again on
 * recomposition, using the Composer supplied by the caller.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes CouponSelectionLabel with the captured arguments when it is recomposed.
public final class FlagContent implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final int changedFlags;

    public FlagContent(boolean selected, Modifier modifier, int changedFlags) {
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // The unboxed changed argument is dropped, bit 0 of the captured flags is forced on, and
        // the trailing argument is fixed at 0.
        CouponUiKt.CouponSelectionLabel(this.selected, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
