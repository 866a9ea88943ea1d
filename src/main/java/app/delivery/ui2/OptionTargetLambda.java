/*
 * Captures a PurchaseOptionPanel, a click callback and a modifier, and replays one
 * giftChosenOption call when Compose invokes the lambda with a Composer and an Integer.
 */
package app.delivery.ui2;

import androidx.compose.ui.Modifier;
import app.purchase.option.PurchaseOptionPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class OptionTargetLambda implements Function2 {
    public final int changedBits;
    public final PurchaseOptionPanel target;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The panel parameter is stored as target.
     */
    public OptionTargetLambda(PurchaseOptionPanel panel, Function0 function0, Modifier modifier, int changedBits) {
        this.target = panel;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before conversion, so 0 becomes 1 and 1 stays
        // 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        GiftOptionsKt.giftChosenOption(target, onClick, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
