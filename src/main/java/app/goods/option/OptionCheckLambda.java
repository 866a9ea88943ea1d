/*
 * Repeats a RightInfoComponent call for one option component, with its enabled flag, click
 * callback and modifier, against the composer passed to invoke. The flags passed on are the ones
 * captured at construction with the lowest bit set, and the last argument is always 0.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionCheckLambda implements Function2 {

    public final OptionComponent optionComponent;

    public final boolean enabled;

    /**
     * This callback is only forwarded and invoke never calls it itself, so clicks reach it only
     * through RightInfoComponent.
     */
    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * Example: captured flags of 6 reach updateChangedFlags as 7.
     */
    public final int changedFlags;

    public OptionCheckLambda(OptionComponent optionComponent, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.optionComponent = optionComponent;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException, and the second argument
     * does not affect the call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OptionComponentsKt.RightInfoComponent(this.optionComponent, this.enabled, this.onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
