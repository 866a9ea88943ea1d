package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that calls BannerVisibilityEffect.effect with the captured modifier and action each
 * time it is invoked.
 */
public final class OptionSectionLambda implements Function2 {

    public final androidx.compose.ui.d_2 modifier;

    public final Function0 action;

    public OptionSectionLambda(int i, androidx.compose.ui.d_2 modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * The first argument is cast to o2.j_2 and the second unboxed as Integer, so anything else, or
     * a null second argument, throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        o2.j_2 composer = (o2.j_2) composerValue;
        ((Integer) changedValue).intValue();
        // A fixed constant is passed here, so every instance sends the same value.
        int changedFlags = o2.m2_2.a(49);
        Function0 function0 = this.action;
        BannerVisibilityEffect.effect(changedFlags, this.modifier, function0, composer);
        return Unit.INSTANCE;
    }
}
