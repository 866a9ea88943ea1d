/*
 * Function2 that, given a Composer, calls ReloadBar with a modifier, a string and a no-argument
 * callback captured at construction, then returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {
    public final String $style;
    public final Function0 $type;
    public final Modifier $value;

    public ActionLambda(int i, Modifier modifier, String str, Function0 function0) {
        this.$style = str;
        this.$type = function0;
        this.$value = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$value;
        String str = this.$style;
        // ReloadBar gets the modifier, the string and the callback, then the composer, with
        // changed flags built from 1 so bit 0 is set; the int argument of invoke does not reach
        // the call.
        ReloadBarKt.ReloadBar(modifier, str, this.$type, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
