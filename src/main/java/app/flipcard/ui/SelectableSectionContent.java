/*
 * Each invoke casts its first argument to a Composer. It hands the stored values to
 * GoodsCarouselKt.CarouselGoodsCardItem in constructor order, followed by the composer, a flag
 * word from updateChangedFlags(1) and a fixed trailing 0.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;
import app.goods.card.ListStateHolder;
import commerce.goods.GoodsSelectable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays CarouselGoodsCardItem for one selectable goods item with its selection state, both slots,
 * list state holder and modifier.
 */
public final class SelectableSectionContent implements Function2 {
    /**
     * Stored as a GoodsSelectable, but invoke casts it to GoodsItemPresenter. An item that is not
     * also a GoodsItemPresenter therefore throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final GoodsSelectable item;
    public final boolean selected;
    public final Function4 leadingSlot;
    public final Function4 trailingSlot;
    /**
     * Passed fifth, after both slots; the slots themselves are only forwarded and are never called
     * here.
     */
    public final ListStateHolder data;
    public final Modifier modifier;

    public SelectableSectionContent(GoodsSelectable item, boolean selected, Function4 leadingSlot, Function4 trailingSlot, ListStateHolder data, Modifier modifier, int i) {
        this.item = item;
        this.selected = selected;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsCarouselKt.CarouselGoodsCardItem((commerce.goods.GoodsItemPresenter) item, this.selected, leadingSlot, trailingSlot, data, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
