/*
 * Repeats OptionImageAndColor for one option component, its enabled flag and a modifier whenever
 * it is given a composer. OptionStateLambda stores the same fields and makes an identical call, so
 * the two give the same result for the same inputs.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionHeaderLambda implements Function2 {

    public final OptionComponent optionComponent;

    public final boolean enabled;

    public final Modifier modifier;

    /**
     * Example: captured flags of 2 reach updateChangedFlags as 3.
     */
    public final int changedFlags;

    public OptionHeaderLambda(OptionComponent optionComponent, boolean enabled, Modifier modifier, int changedFlags) {
        this.optionComponent = optionComponent;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The composer argument must be a Composer, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OptionComponentsKt.OptionImageAndColor(this.optionComponent, this.enabled, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
