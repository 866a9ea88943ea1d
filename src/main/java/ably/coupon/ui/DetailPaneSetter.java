/*
 * Restart lambda for PreferenceSheet: it casts its first argument to Composer and re-runs
 * renderContent, returning Unit.
 */
package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DetailPaneSetter implements Function2 {
    private final PreferenceSheet owner;

    public DetailPaneSetter(PreferenceSheet owner, int arity) { this.owner = owner; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // The flags are the constant 9, not a value captured at construction, so every call passes
        // the same flags.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(9);
        owner.renderContent(i2, composer);
        return Unit.INSTANCE;
    }
}
