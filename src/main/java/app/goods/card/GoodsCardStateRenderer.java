/*
 * Holds the arguments of one GoodsCardFeedbackOverlay call and repeats that call each time invoke
 * receives a Composer. Unlike GoodsCardContentRenderer it carries no layout mode and no
 * default-flags word. Only two flag words travel with the captured values, and OR-ing 1 leaves an
 * already odd changedFlags such as 9 as it is.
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

public final class GoodsCardStateRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean soldOut;
    public final boolean adult;
    public final boolean isAd;
    /**
     * The holder is handed to the overlay as stored. GoodsCouponRecorder's kind 0 branch updates
     * this same holder type.
     */
    public final ListStateHolder listHolder;
    public final Function0 onClick;
    public final Function3 topSlot;
    public final Function3 bottomSlot;
    public final int changedFlags;
    public final int changedFlags2;

    public GoodsCardStateRenderer(GoodsItemPresenter state, Modifier modifier, boolean enabled, boolean selected, boolean soldOut, boolean adult, boolean isAd, ListStateHolder listHolder, Function0 onClick, Function3 topSlot, Function3 bottomSlot, int changedFlags, int changedFlags2) {
        this.state = state;
        this.modifier = modifier;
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
    }

    @Override
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();

        // Only the first flag word gets bit 0 set, so 8 becomes 9. changedFlags2 goes through
        // RecomposeScopeImplKt.updateChangedFlags without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);

        // The argument order mirrors the constructor, with the Composer and the two normalized
        // words appended. Five booleans sit side by side, so a swapped pair would compile yet
        // change behaviour.
        GoodsCardFeedbackOverlayKt.GoodsCardFeedbackOverlay(state, modifier, enabled, selected, soldOut, adult, isAd, listHolder, onClick, topSlot, bottomSlot, c, changed, changed1);
        return Unit.INSTANCE;
    }
}
