/*
 * Compose callback that calls OnboardingContent with the captured modifier and the Composer it is
 * given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableContent implements Function2 {

    public final Modifier modifier;

    public ComposableContent(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags come from the constant 1. p1 is only unboxed, which throws if it is null or
        // not an Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AutoLinkOnboardingKt.OnboardingContent(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
