/*
 * Function2 that re-renders deliveryWarningTextList with a captured modifier and list. Each call
 * casts its first argument to Composer and passes the modifier before the list.
 */
package app.delivery.ui3;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListLambdaF2 implements Function2 {
    public final Modifier modifier;
    public final List items;

    /**
     * The constructor takes the list last, while invoke passes it second, after the modifier.
     */
    public ListLambdaF2(int i, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag value comes last and is the constant 49, which already has bit 1 set (49 = 48
        // | 1).
        DeliveryInfoKt.deliveryWarningTextList(modifier, items, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
