/*
 * Keeps a Function0, a Modifier and a changed mask, and on invoke calls
 * OnboardingScreenKt.sampleImages with the modifier first and the function second.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ButtonContent implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    /**
     * Constructor order is flags, modifier, content, which differs from both the field order and
     * the call's argument order.
     */
    public ButtonContent(int flags, Modifier modifier, Function0 content) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask gets bit 0 set before updateChangedFlags, so 4 becomes 5.
        OnboardingScreenKt.sampleImages(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
