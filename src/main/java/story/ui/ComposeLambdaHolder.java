package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ComposeLambdaHolder implements Function2 {
    public final Function0 action;
    public final androidx.compose.ui.d_2 modifier;

    public ComposeLambdaHolder(int flags, androidx.compose.ui.d_2 modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer=(j_2)p0;
        ((Integer)p1).intValue();
        int changed=m2_2.a(1);
        // CloseButton takes the computed value first and the composer last, unlike the other
        // holders. Keep this argument order.
        AutoLinkOnboardingKt.CloseButton(changed,modifier,action, composer);
        return Unit.INSTANCE;
    }
}
