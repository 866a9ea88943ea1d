/*
 * Repeats ProductInlineSelectedAttributeRow for a stored list of items and a modifier whenever it
 * is invoked with a composer, then returns Unit.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionListLambda implements Function2 {

    /**
     * The same List object is forwarded on each call and is not copied here, so changes made to it
     * show up on the next call.
     */
    public final List items;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * Arguments arrive flags first and items last, which is the reverse of the order the row call
     * takes them in.
     */
    public OptionListLambda(int changedFlags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The composer goes before the flags, which go last; the captured flags get their lowest bit set.
        ProductInlineOptionViews.ProductInlineSelectedAttributeRow(this.items, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
