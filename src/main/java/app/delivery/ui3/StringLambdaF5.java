/*
 * Function2 that re-runs CountdownTimerLabel with a captured long id, a text and a modifier,
 * passing updateChangedFlags(1) with the Composer.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringLambdaF5 implements Function2 {
    public final long id;
    public final Modifier modifier;
    public final String text;

    /**
     * The constructor takes the text before the modifier, the same order in which
     * CountdownTimerLabel receives them.
     */
    public StringLambdaF5(long j, String str, Modifier modifier, int i) {
        this.id = j;
        this.text = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        PromotionCountdownKt.CountdownTimerLabel(id, text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
