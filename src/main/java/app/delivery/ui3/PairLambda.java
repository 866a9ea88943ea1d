/*
 * Function2 that re-runs CodiGoodsSection with two captured Function0 callbacks and a modifier.
 * The flags are the stored changedFlags ORed with 1 and passed through updateChangedFlags.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PairLambda implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * first and second share a type, so only their position tells them apart; swapping them at a
     * call site compiles but swaps the two callbacks.
     */
    public PairLambda(Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.first = function0;
        this.second = function02;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, a changedFlags of 0 becomes 1, and 3 stays 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CodiGoodsSectionKt.CodiGoodsSection(first, second, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
