/*
 * Replays a deliveryWarningText call with a stored string and modifier. invoke passes them, the
 * received Composer and flags from updateChangedFlags(1) to DeliveryInfoKt.deliveryWarningText,
 * and returns Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TitleContent implements Function2 {
    public final String $title;
    public final Modifier $modifier;

    public TitleContent(String title, Modifier modifier, int changed) {
        this.$title = title;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The cast throws ClassCastException when the first argument is not a Composer.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DeliveryInfoKt.deliveryWarningText(this.$title, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
