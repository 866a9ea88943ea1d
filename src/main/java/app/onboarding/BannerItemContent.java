/*
 * Keeps an OnboardingContract item, a Modifier and a changed mask, and on invoke calls
 * OnboardingScreenKt.onboardingCard with them and the supplied Composer.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.onboarding2.OnboardingContract;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BannerItemContent implements Function2 {
    public final OnboardingContract item;
    public final Modifier modifier;
    public final int flags;

    public BannerItemContent(OnboardingContract item, Modifier modifier, int flags) {
        this.item = item;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is added to the stored flags before updateChangedFlags: stored flags of 0 become
        // 1, and flags that are already odd stay the same.
        OnboardingScreenKt.onboardingCard(this.item, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
