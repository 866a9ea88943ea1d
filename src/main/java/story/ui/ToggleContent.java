/*
 * Compose callback that calls AnimatedOnboardingVisibility with the captured enabled flag, two
 * actions and modifier.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onToggle;
    public final Function0 onLongClick;
    public final Modifier modifier;

    /**
     * enabled, onToggle, onLongClick and modifier are passed on in this same order.
     */
    public ToggleContent(boolean enabled, Function0 onToggle, Function0 onLongClick, Modifier modifier, int flags) {
        this.enabled=enabled;
        this.onToggle=onToggle;
        this.onLongClick=onLongClick;
        this.modifier=modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. p1's value is ignored, and the flags start from
        // the constant 1 on each call.
        Composer composer=(Composer)p0;
        ((Integer)p1).intValue();
        int changed=RecomposeScopeImplKt.updateChangedFlags(1);
        AutoLinkOnboardingKt.AnimatedOnboardingVisibility(enabled,onToggle,onLongClick,modifier,composer,changed);
        return Unit.INSTANCE;
    }
}
