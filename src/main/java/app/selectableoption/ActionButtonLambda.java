package app.selectableoption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes SelectableOptionLayout with the captured title, enabled flag, click callback and
 * modifier.
 */
public final class ActionButtonLambda implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $title;

    public ActionButtonLambda(int i2, Modifier modifier, String str, Function0 function0, boolean z3) {
        this.$title = str;
        this.$enabled = z3;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callee takes the captured values in the constructor's order, followed by the composer,
        // the changed flags and the defaults mask (0: the captured modifier is used).
        SelectableOptionLayoutKt.SelectableOptionLayout(this.$modifier, this.$title, this.$onClick, this.$enabled, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
