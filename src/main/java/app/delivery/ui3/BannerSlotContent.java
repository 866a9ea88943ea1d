package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ChangedFlags;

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
        // Here flags come first and composer last, unlike most content classes. The value is
        // always ChangedFlags.flags(49).
        DeliveryNudgeComposablesKt.TodayNudging(ChangedFlags.flags(49), this.modifier, this.onClick, (Composer) composer);
        return Unit.INSTANCE;
    }
}
