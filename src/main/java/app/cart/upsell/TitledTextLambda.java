/*
 * Calls UpsellCouponComposables.UpsellCouponSummary with three captured strings, a click callback
 * and a stored change word, using the Composer passed to invoke.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledTextLambda implements Function2 {
    public final String title;
    public final String message;
    public final String buttonText;
    public final Function0 onClick;
    public final int changed;

    public TitledTextLambda(String title, String message, String buttonText, Function0 onClick, int changed) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The three strings share one type, so only the callee's parameter order checks them.
        // changed | 1 turns 0 into 1.
        UpsellCouponComposables.UpsellCouponSummary(this.title, this.message, this.buttonText, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
