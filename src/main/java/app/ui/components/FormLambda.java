/*
 * Function2 that, given a Composer, calls ToggleRowContent with a TextStyle, two strings, a
 * boolean, another string, a one-argument change callback and a modifier captured at construction.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class FormLambda implements Function2 {
    public final String $error;
    public final int $flags;
    public final String $height;
    public final String $label;
    public final Function1 $onChange;
    public final Modifier $modifier;
    public final TextStyle $subtitle;
    public final boolean $value;

    public FormLambda(TextStyle textStyle, String str, boolean z, String str2, String str3, Function1 function1, Modifier modifier, int i) {
        this.$subtitle = textStyle;
        this.$height = str;
        this.$value = z;
        this.$error = str2;
        this.$label = str3;
        this.$onChange = function1;
        this.$modifier = modifier;
        // Unlike the other lambdas in this package, this one keeps the constructor int and uses it
        // to build the changed flags in invoke.
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before the captured flags go through updateChangedFlags; for example
        // captured flags 6 become 6 | 1 = 7, while flags that are already odd stay the same.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        ToggleRowKt.ToggleRowContent(this.$subtitle, this.$height, this.$value, this.$error, this.$label, this.$onChange, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
