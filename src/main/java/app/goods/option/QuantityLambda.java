/*
 * Repeats TotalCountRow with a stored count, amount and modifier whenever it is invoked with a
 * composer, then returns Unit.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuantityLambda implements Function2 {

    public final int count;

    /**
     * This is a long, forwarded as captured without any conversion here.
     */
    public final long amount;

    public final Modifier modifier;

    /**
     * Example: captured flags of 8 reach updateChangedFlags as 9.
     */
    public final int changedFlags;

    public QuantityLambda(int count, long amount, Modifier modifier, int changedFlags) {
        this.count = count;
        this.amount = amount;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        GoodsOptionPriceUiKt.TotalCountRow(this.count, this.amount, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
