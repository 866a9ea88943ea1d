/*
 * Function2 that, given a Composer, calls SegmentTitleRow with a string, a List, a one-argument
 * callback and a modifier captured at construction, then returns Unit.
 */
package app.ui.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListCallbackLambda implements Function2 {
    public final Function1 $badge;
    public final List $date;
    public final Modifier $fallbackMessage;
    public final String $icon;

    /**
     * The string goes to $icon, the list to $date, the callback to $badge and the modifier to
     * $fallbackMessage, and invoke passes them in that same order.
     */
    public ListCallbackLambda(String str, List list, Function1 function1, Modifier modifier, int i) {
        this.$icon = str;
        this.$date = list;
        this.$badge = function1;
        this.$fallbackMessage = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer comes after the four captured values, with changed flags from
        // updateChangedFlags(1).
        SegmentTitleRow.SegmentTitleRow(this.$icon, this.$date, this.$badge, this.$fallbackMessage, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
