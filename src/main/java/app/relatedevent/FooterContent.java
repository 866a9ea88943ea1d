package app.relatedevent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.compose.runtime.ChangedFlags;
import app.compose.runtime.Composer;

import app.coupon.state2.ClickableItem;

/**
 * Replays RelatedEventSingleLayout with the captured item and modifier when invoked with a
 * Composer.
 */
public final class FooterContent implements Function2 {

    public final ClickableItem item;
    public final d_2 modifier;
    public final int changed;

    public FooterContent(ClickableItem item, d_2 modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The caller's flags get their lowest bit set before reaching the layout.
        RelatedEventSingleLayoutKt.RelatedEventSingleLayout(this.item, this.modifier, (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
