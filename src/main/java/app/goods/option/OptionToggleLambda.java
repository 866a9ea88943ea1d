/*
 * Repeats EmptyGoodsOptionComponent with a stored modifier and click callback whenever it is given
 * a composer, then returns Unit. The flags passed are always updateChangedFlags(1).
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionToggleLambda implements Function2 {

    /**
     * This callback is only forwarded, so a click runs it only when EmptyGoodsOptionComponent
     * calls it.
     */
    public final Function0 onClick;

    public final Modifier modifier;

    public OptionToggleLambda(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OptionComponentsKt.EmptyGoodsOptionComponent(this.modifier, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
