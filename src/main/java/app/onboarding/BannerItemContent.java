package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.onboarding2.OnboardingContract;
import runtime.ChangedFlags;
import runtime.Composer;

public final class BannerItemContent implements Function2 {
    public final OnboardingContract item;
    public final d_2 modifier;
    public final int flags;

    /**
     * The flags are stored and later forwarded with the lowest bit forced on.
     */
    public BannerItemContent(OnboardingContract item, d_2 modifier, int flags) {
        this.item = item;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike its siblings, this call passes the flags after the composer.
        OnboardingScreenKt.onboardingCard(this.item, this.modifier, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
