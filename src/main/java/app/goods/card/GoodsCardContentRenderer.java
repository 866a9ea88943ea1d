/*
 * Packages one full call to GoodsCardFeedbackOverlayHost so it can be made again later. The
 * constructor stores the presenter, the layout mode, the card flags, the list holder, the
 * callbacks, the slots and three flag words, and each invoke forwards them with the given
 * Composer. Only the two changed words are normalized through
 * RecomposeScopeImplKt.updateChangedFlags, so two invokes pass identical captured values.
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

public final class GoodsCardContentRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final Modifier modifier;
    /**
     * The layout mode is what sets this renderer apart from GoodsCardStateRenderer, whose overlay
     * call takes no such argument.
     */
    public final GoodsCardLayoutMode meta;
    public final boolean enabled;
    public final boolean selected;
    public final boolean soldOut;
    public final boolean adult;
    public final boolean isAd;
    public final ListStateHolder listHolder;
    public final Function0 onClick;
    public final Function3 topSlot;
    public final Function3 bottomSlot;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public GoodsCardContentRenderer(GoodsItemPresenter state, Modifier modifier, GoodsCardLayoutMode meta, boolean enabled, boolean selected, boolean soldOut, boolean adult, boolean isAd, ListStateHolder listHolder, Function0 onClick, Function3 topSlot, Function3 bottomSlot, int changedFlags, int changedFlags2, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.meta = meta;
        this.enabled = enabled;
        this.selected = selected;
        this.soldOut = soldOut;
        this.adult = adult;
        this.isAd = isAd;
        this.listHolder = listHolder;
        this.onClick = onClick;
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object index) {
        // Any first argument that is not a Composer throws ClassCastException, and the index is
        // unboxed only as a type check.
        Composer c = (Composer) composer;
        ((Number) index).intValue();

        // Only the first flag word gets bit 0 set, so 6 becomes 7. changedFlags2 goes through
        // RecomposeScopeImplKt.updateChangedFlags without that bit, and defaultFlags is passed on untouched.
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);

        // The arguments keep the constructor's order, with the Composer inserted after bottomSlot
        // and the three flag words last. The five booleans share one type, so a reordered call
        // still compiles but silently swaps flags.
        GoodsCardFeedbackOverlayKt.GoodsCardFeedbackOverlayHost(state, modifier, meta, enabled, selected, soldOut, adult, isAd, listHolder, onClick, topSlot, bottomSlot, c, changedValue, changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
