/*
 * Draws a labelled call-to-action by passing the stored modifier, label and click handler to
 * drawMoreCtaLabel each time it is invoked with a Composer, then returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The constructor takes the modifier before the label and handler, matching drawMoreCtaLabel's
     * order rather than the field order.
     */
    public TitledLambda(int i, Modifier modifier, String str, Function0 function0) {
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // drawMoreCtaLabel takes the composer and then the flags last, like the section
        // lambdas.
        CheckboxComposables.drawMoreCtaLabel(this.modifier, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
