package app.delivery.ui3;

import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes GoodsDetailAiContentFloating with two captured Function0 values and the modifier.
 */
public final class DualActionLambda implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final d_2 modifier;

    public DualActionLambda(Function0 function0, Function0 function02, d_2 modifier, int i) {
        this.first = function0;
        this.second = function02;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The same constant 1 is used on each call; first and second share a type, so only their
        // order tells them apart.
        int changed = ChangedFlags.update(1);
        GoodsDetailAiContentFloatingKt.GoodsDetailAiContentFloating(first, second, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
