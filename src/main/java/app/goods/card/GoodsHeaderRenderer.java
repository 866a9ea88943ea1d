/*
 * Repeats a GoodsFeedbackEntry call with the captured Loadable and modifier. Each invoke sets bit
 * 0 of the stored changed word, normalizes it and passes the Composer along.
 */
package app.goods.card;

import commerce.goods.Loadable;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsHeaderRenderer implements Function2 {
    public final Loadable refresher;
    public final Modifier modifier;
    public final int changedFlags;

    public GoodsHeaderRenderer(Loadable refresher, Modifier modifier, int changedFlags) {
        this.refresher = refresher;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // For example, a stored 0 becomes 1 and a stored 2 becomes 3, and the field keeps its
        // original value between invokes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        GoodsFeedbackEntryKt.GoodsFeedbackEntry(refresher, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
