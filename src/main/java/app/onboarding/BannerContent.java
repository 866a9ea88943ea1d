/*
 * Captures three strings, three callbacks and a Modifier, and on invoke calls
 * OnboardingScreenKt.onboardingCardLayout with them, the supplied Composer and a mask built from
 * the constant 1.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BannerContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String badge;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onClose;
    public final Modifier modifier;

    /**
     * Title, subtitle and badge are all String, and onClick, onLongClick and onClose are all
     * Function0, so two of them swapped at a call site would still compile; the order here matches
     * the order passed on.
     */
    public BannerContent(String title, String subtitle, String badge, Function0 onClick, Function0 onLongClick, Function0 onClose, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask does not depend on the changed argument, which is only checked to be a non-null
        // Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.onboardingCardLayout(this.title, this.subtitle, this.badge, this.onClick, this.onLongClick, this.onClose, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
