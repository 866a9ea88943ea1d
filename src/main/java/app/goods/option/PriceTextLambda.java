/*
 * Replays OptionComponentsKt.PriceWithStock with a captured price string, stock count, enabled
 * flag and modifier. It uses the Composer from invoke and flags built from the stored changed
 * word.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PriceTextLambda implements Function2 {

    public final boolean enabled;

    public final Modifier modifier;

    public final int changed;

    /**
     * Boxed and possibly null; it goes to PriceWithStock unchecked.
     */
    public final Integer stock;

    public final String price;

    public PriceTextLambda(String price, Integer stock, boolean enabled, Modifier modifier, int changed) {
        this.price = price;
        this.stock = stock;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Integer stock = this.stock;
        // A stored 2 feeds 3 to updateChangedFlags, and the literal 0 after the flags ends the
        // call.
        OptionComponentsKt.PriceWithStock(this.price, stock, this.enabled, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
