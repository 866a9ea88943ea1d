/*
 * Replays renderGoodsCard with the presenter, modifier, five card flags, list holder, click
 * callback and single slot captured at construction. Each invoke sets bit 0 of the stored
 * changedFlags, normalizes the result and passes it after the Composer as the only flag word.
 */
package app.goods.card;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCtaRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean soldOut;
    public final boolean adult;
    public final boolean isAd;
    public final ListStateHolder listHolder;
    public final Function0 onClick;
    /**
     * This renderer has a single Function3 slot, where GoodsCardStateRenderer takes separate top
     * and bottom slots.
     */
    public final Function3 overlaySlot;
    public final int changedFlags;

    public GoodsCtaRenderer(GoodsItemPresenter state, Modifier modifier, boolean enabled, boolean selected, boolean soldOut, boolean adult, boolean isAd, ListStateHolder listHolder, Function0 onClick, Function3 overlaySlot, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.soldOut = soldOut;
        this.adult = adult;
        this.isAd = isAd;
        this.listHolder = listHolder;
        this.onClick = onClick;
        this.overlaySlot = overlaySlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // OR-ing 1 only ever adds bit 0, so a stored 4 becomes 5 and a stored 5 stays 5. The field
        // itself never changes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // The arguments follow the constructor order with the Composer and the changed word
        // appended, and adjacent booleans would still compile if swapped.
        GoodsCardRenderer.renderGoodsCard(state, modifier, enabled, selected, soldOut, adult, isAd, listHolder, onClick, overlaySlot, c, changed);
        return Unit.INSTANCE;
    }
}
