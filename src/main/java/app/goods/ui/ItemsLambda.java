/*
 * Replays ReportWrongGoodsSection.ReportWrongGoodsList with a stored product list, action callback
 * and modifier each time it is invoked with a Composer.
 */
package app.goods.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemsLambda implements Function2 {
    public final Function0<Unit> $onActionClick;
    public final Modifier $modifier;
    /**
     * Raw List held by reference, so any change made to it elsewhere shows up on the next invoke.
     */
    public final List $productsForDisplay;

    public ItemsLambda(List productsForDisplay, Function0<Unit> onActionClick, Modifier modifier, int changed) {
        this.$productsForDisplay = productsForDisplay;
        this.$onActionClick = onActionClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags are updateChangedFlags(1); the changed value given to the constructor plays no
        // part.
        ReportWrongGoodsSection.ReportWrongGoodsList(
            this.$productsForDisplay,
            this.$onActionClick,
            this.$modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
