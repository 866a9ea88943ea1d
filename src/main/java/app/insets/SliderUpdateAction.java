/*
 * Holds the arguments of one AnimatedVisibilityTransitionKt.AnimatedVisibilityWithTransition call
 * so Compose can replay it. Each invoke receives a Composer and calls that function again with the
 * captured transition, modifier, fraction, enabled flag, int value, content lambda and two flag
 * words.
 */
package app.insets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;

public final class SliderUpdateAction implements Function2 {
    public final Transition state;
    public final Modifier modifier;
    public final float fraction;
    public final boolean enabled;
    public final int changedFlags;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int changedFlags2;
    public final int changedFlags3;

    public SliderUpdateAction(Transition state, Modifier modifier, float fraction, boolean enabled, int changedFlags, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedFlags2, int changedFlags3) {
        this.state = state;
        this.modifier = modifier;
        this.fraction = fraction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.colors = colors;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; the captured flag words are
        // used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Here the forced lowest bit goes on changedFlags2, not changedFlags: changedFlags travels
        // as the fifth ordinary argument, ahead of colors. changedFlags3 is passed last, as
        // captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
        AnimatedVisibilityTransitionKt.AnimatedVisibilityWithTransition(this.state, this.modifier, this.fraction, this.enabled, this.changedFlags, this.colors, composer, updatedFlags, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
