package app.callbacks;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Composable-content callback that holds the slider arguments and passes them to MosaicSlider each
 * time it is invoked with a Composer.
 */
public final class ComposeContentLambda implements Function2 {

    public final float value;

    public final Function1 onValueChange;

    public final long color;

    public final Modifier modifier;

    public ComposeContentLambda(float value, Function1 onValueChange, long color, Modifier modifier, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.color = color;
        this.modifier = modifier;
    }

    /**
     * The flags passed on always come from the fixed constant given to RecomposeScopeImplKt.updateChangedFlags, never
     * from changedArg, which must still be a Number or the cast throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(433);
        PhotoMosaicScreenKt.MosaicSlider(this.value, this.onValueChange, this.color, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
