package app.delivery.ui3;

import java.util.List;

import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes deliveryWarningTextList with the captured list and modifier.
 */
public final class ListLambdaF2 implements Function2 {
    public final d_2 modifier;
    public final List items;

    public ListLambdaF2(int i, d_2 modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag value comes first and is the constant 49, which already has bit 1 set (49 = 48
        // | 1).
        DeliveryInfoKt.deliveryWarningTextList(ChangedFlags.update(49), modifier, items, composer);
        return Unit.INSTANCE;
    }
}
