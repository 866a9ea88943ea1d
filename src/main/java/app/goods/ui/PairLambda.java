/*
 * Replays GoodsSheetsKt.showProductSelectionButtons with two stored callbacks, one for changing
 * goods and one for deleting, each time it is invoked with a Composer.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PairLambda implements Function2 {
    public final Function0<Unit> $onChangeGoodsClick;
    public final Function0<Unit> $onDeleteAction;

    /**
     * Both callbacks are Function0, so swapping them at a call site compiles but swaps which
     * action each button slot receives; changed is not stored.
     */
    public PairLambda(Function0<Unit> onChangeGoodsClick, Function0<Unit> onDeleteAction, int changed) {
        this.$onChangeGoodsClick = onChangeGoodsClick;
        this.$onDeleteAction = onDeleteAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags come from the constant 1 only.
        GoodsSheetsKt.showProductSelectionButtons(
            this.$onChangeGoodsClick,
            this.$onDeleteAction,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
