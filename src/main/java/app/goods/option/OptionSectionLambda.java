package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that calls BannerVisibilityEffect.effect with the captured modifier and action each
 * time it is invoked.
 */
public final class OptionSectionLambda implements Function2 {

    public final Modifier modifier;

    public final Function0 action;

    public OptionSectionLambda(int i, Modifier modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * The first argument is cast to Composer and the second unboxed as Integer, so anything else, or
     * a null second argument, throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A fixed constant is passed here, so every instance sends the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        Function0 function0 = this.action;
        BannerVisibilityEffect.effect(this.modifier, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
