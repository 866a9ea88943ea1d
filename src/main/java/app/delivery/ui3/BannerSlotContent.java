package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BannerSlotContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    public BannerSlotContent(int i, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Here the composer comes before the flags, as in the other content classes. The value is
        // always RecomposeScopeImplKt.updateChangedFlags(49).
        DeliveryNudgeComposablesKt.TodayNudging(this.modifier, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
