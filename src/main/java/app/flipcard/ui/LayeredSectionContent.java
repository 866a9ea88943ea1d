/*
 * Replays FlipCardListContent.renderCard for one GoodsSelectable item. The holder instance, the
 * item, the divider flag and the caller's flag word are captured, and invoke calls renderCard on
 * that holder with the composer it receives.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import commerce.goods.GoodsSelectable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayeredSectionContent implements Function2 {
    public final FlipCardListContent holder;
    public final GoodsSelectable item;
    public final boolean showDivider;
    public final int changed;

    public LayeredSectionContent(FlipCardListContent holder, GoodsSelectable item, boolean showDivider, int changed) {
        this.holder = holder;
        this.item = item;
        this.showDivider = showDivider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Sets the lowest bit of the stored word before passing it through updateChangedFlags; for
        // example, 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        holder.renderCard(this.item, this.showDivider, composer, changed);
        return Unit.INSTANCE;
    }
}
