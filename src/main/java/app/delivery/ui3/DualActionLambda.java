package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes GoodsDetailAiContentFloating with two captured Function0 values and the modifier.
 */
public final class DualActionLambda implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final Modifier modifier;

    public DualActionLambda(Function0 first, Function0 second, Modifier modifier, int i) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The same constant 1 is used on each call; first and second share a type, so only their
        // order tells them apart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailAiContentFloatingKt.GoodsDetailAiContentFloating(first, second, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
