/*
 * Replays a deliveryInfoTitle call. The constructor stores the text, modifier, subtext, click
 * callback, change flags and default mask, and invoke passes them with the received Composer to
 * DeliveryInfoKt.deliveryInfoTitle, returning Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabeledTextContent implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final String $subtext;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The modifier sits between text and subtext here, the same position it takes in the
     * deliveryInfoTitle call.
     */
    public LabeledTextContent(String text, Modifier modifier, String subtext, Function0 onClick, int changed, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$subtext = subtext;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Only $$changed is adjusted, with | 1 and updateChangedFlags; $$default goes through as
        // given.
        DeliveryInfoKt.deliveryInfoTitle(this.$text, this.$modifier, this.$subtext, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
