/*
 * Stores a label, a click callback and a modifier. When invoked with a Composer and an Integer, it
 * draws ProfileBalloonContent with the modifier first, then the label and the callback.
 */
package app.market.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelClickInvoker implements Function2 {
    public final String label;
    public final Function0 onClick;

    /**
     * Arguments arrive flags first, in an order that differs from the ProfileBalloonContent call,
     * so match them by type when editing either side.
     */
    public LabelClickInvoker(int flags, Modifier modifier, String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value goes last here and always comes from the fixed 49, never from the
        // constructor's flags.
        ProfileInfoView.ProfileBalloonContent(this.modifier, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
