/*
 * Repeats OptionName with a stored modifier, name and enabled flag whenever it is given a
 * composer, passing updateChangedFlags(1) and 0 each time.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionTextLambda implements Function2 {

    public final String name;

    public final boolean enabled;

    public final Modifier modifier;

    /**
     * Arguments arrive as changed, modifier, name, enabled. OptionName also takes the modifier
     * first, ahead of the name and the flag.
     */
    public OptionTextLambda(int changed, Modifier modifier, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        OptionComponentsKt.OptionName(this.modifier, this.name, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
