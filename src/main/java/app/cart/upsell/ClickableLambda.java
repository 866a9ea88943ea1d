package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;

    /**
     * Parameter order differs from the field order: the int comes first, then the modifier, then
     * the callback.
     */
    public ClickableLambda(int i, androidx.compose.ui.d_2 modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // LongPressGuide takes the fixed value first and the composer last, unlike most calls
        // here.
        FeedbackScreensKt.LongPressGuide(o2.m2_2.a(49), this.modifier, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
