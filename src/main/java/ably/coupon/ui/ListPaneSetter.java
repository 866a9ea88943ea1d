/*
 * Restart lambda for HeightInputSheet: it casts its first argument to Composer, re-runs
 * renderContent and returns Unit.
 */
package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListPaneSetter implements Function2 {
    private final HeightInputSheet owner;

    public ListPaneSetter(HeightInputSheet owner, int arity) { this.owner = owner; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // A constant 9 is used as the flags, not a value captured at construction, so every call
        // is alike.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(9);
        owner.renderContent(i2, composer);
        return Unit.INSTANCE;
    }
}
