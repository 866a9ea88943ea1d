/*
 * Compose restart lambda that re-runs HeightInputSheet.renderToast with the modifier and changed
 * flags captured at construction. Compose passes a Composer as the first argument. The second
 * argument is not read. Unit is returned, as a Kotlin Function2 expects.
 */
package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentRecomposer implements Function2 {
    private final HeightInputSheet owner;
    private final Modifier modifier;
    private final int changedFlags;

    public ContentRecomposer(HeightInputSheet owner, Modifier modifier, int changedFlags) {
        this.owner = owner;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // The low bit is ORed into the stored flags before updateChangedFlags adjusts them, so a
        // stored 4 goes in as 5.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        owner.renderToast(modifier, composer, i2);
        return Unit.INSTANCE;
    }
}
