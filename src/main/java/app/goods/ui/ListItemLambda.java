/*
 * Replays TaggedGoodsSection.TaggedGoodsList in a stored BottomSheetScope, with the product list,
 * an editing flag and a delete callback that takes a String, each time it is invoked with a
 * Composer.
 */
package app.goods.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BottomSheetScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListItemLambda implements Function2 {
    public final BottomSheetScope $backStackState;
    public final int $changed;
    public final boolean $isEditing;
    /**
     * Takes one String per delete request; the callee decides which string is passed.
     */
    public final Function1<? super String, Unit> $onDelete;
    public final List $productsForDisplay;

    public ListItemLambda(BottomSheetScope backStackState, List productsForDisplay, boolean isEditing, Function1<? super String, Unit> onDelete, int changed) {
        this.$backStackState = backStackState;
        this.$productsForDisplay = productsForDisplay;
        this.$isEditing = isEditing;
        this.$onDelete = onDelete;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Unlike several sibling wrappers, the caller's $changed is kept and forwarded with its
        // lowest bit set, so 2 becomes 3 before updateChangedFlags.
        TaggedGoodsSection.TaggedGoodsList(
            this.$backStackState,
            this.$productsForDisplay,
            this.$isEditing,
            this.$onDelete,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
