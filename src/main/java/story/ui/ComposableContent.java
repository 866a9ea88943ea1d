package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ComposableContent implements Function2 {

    public final androidx.compose.ui.d_2 modifier;

    public ComposableContent(androidx.compose.ui.d_2 modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // Always 1, whatever flags the constructor received, since only the modifier is stored.
        int flags = m2_2.a(1);
        AutoLinkOnboardingKt.OnboardingContent(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
