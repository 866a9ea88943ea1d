/*
 * Captures the arguments of one giftOptionsFooter call so Compose can replay it. invoke takes a
 * Composer and an Integer, rebuilds the change flags from the stored changedBits, and calls the
 * footer with the stored values.
 */
package app.delivery.ui2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionRowLambda implements Function2 {

    public final Function0 onSecondary;
    public final boolean isEnabled;
    public final Function0 onPrimary;
    public final int changedBits;

    public final Modifier modifier;
    public ActionRowLambda(boolean isEnabled, Function0 onPrimary, Function0 onSecondary, Modifier modifier, int changedBits) {
        this.isEnabled = isEnabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before Compose's updateChangedFlags adjusts the flags, so stored
        // bits 4 become 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        GiftOptionsKt.giftOptionsFooter(isEnabled, onPrimary, onSecondary, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
