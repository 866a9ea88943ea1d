package app.goods.card;

import commerce.goods.Loadable;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls GoodsFeedbackEntry again with the captured refresher and modifier. Bit 0 of changedFlags
 * is set first, so 0 becomes 1.
 */
public final class GoodsHeaderRenderer implements Function2 {
    public final Loadable refresher;
    public final d_2 modifier;
    public final int changedFlags;

    public GoodsHeaderRenderer(Loadable refresher, d_2 modifier, int changedFlags) {
        this.refresher = refresher;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        int changed = m2_2.a(changedFlags | 1);

        GoodsFeedbackEntryKt.GoodsFeedbackEntry(refresher, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
