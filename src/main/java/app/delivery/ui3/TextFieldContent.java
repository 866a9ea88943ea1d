/*
 * Replays an estimateDeliveryText call. The constructor stores an AnnotatedText, a hint string, a
 * click callback, a modifier and change flags, and invoke passes them with the received Composer
 * to DeliveryInfoKt.estimateDeliveryText, returning Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import text.AnnotatedText;

public final class TextFieldContent implements Function2 {
    public final AnnotatedText $textState;
    public final String $hint;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public TextFieldContent(AnnotatedText annotatedText, String hint, Function0 onClick, Modifier modifier, int changed) {
        this.$textState = annotatedText;
        this.$hint = hint;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The stored flags have bit 0 set with | 1 and then pass through updateChangedFlags. The
        // Integer given to invoke is not part of them.
        DeliveryInfoKt.estimateDeliveryText(this.$textState, this.$hint, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
