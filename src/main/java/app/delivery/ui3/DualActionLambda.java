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
    public final Function0 onClick;
    public final Function0 onClose;
    public final Modifier modifier;

    public DualActionLambda(Function0 onClick, Function0 onClose, Modifier modifier, int i) {
        this.onClick = onClick;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The same constant 1 is used on each call; onClick and onClose share a type, so only their
        // order tells them apart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailAiContentFloatingKt.GoodsDetailAiContentFloating(onClick, onClose, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
