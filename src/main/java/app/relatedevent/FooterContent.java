/*
 * Compose restart lambda. When the composer calls it, it redraws RelatedEventSingleLayout with the
 * captured item and modifier.
 */
package app.relatedevent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.coupon.state2.ClickableItem;

public final class FooterContent implements Function2 {

    public final ClickableItem item;
    public final Modifier modifier;
    /**
     * Changed flags captured from the original call. They are reused on every restart.
     */
    public final int changed;

    public FooterContent(ClickableItem item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only null-checked. The composer comes from the first argument,
        // and the flags are the captured value with bit 1 set.
        RelatedEventSingleLayoutKt.RelatedEventSingleLayout(this.item, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
