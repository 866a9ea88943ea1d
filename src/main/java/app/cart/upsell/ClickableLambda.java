/*
 * Invokes FeedbackScreensKtKt.LongPressGuide with the captured click callback and modifier when
 * called with a Composer, passing a fixed flag value through
 * RecomposeScopeImplKt.updateChangedFlags instead of one taken from changedArg.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The parameter order differs from the call below: modifier comes before onClick here.
     */
    public ClickableLambda(int i, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // LongPressGuide takes the callback before the modifier, and the composer last.
        FeedbackScreensKtKt.LongPressGuide(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
