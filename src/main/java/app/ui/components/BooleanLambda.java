/*
 * Function2 that, given a Composer, calls TitleSubtitleRow with a modifier, two strings and a
 * boolean captured at construction, and returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BooleanLambda implements Function2 {
    public final String $defaultValue;
    public final Modifier $statusType;
    public final boolean $style;
    public final String $value;

    /**
     * The first constructor string becomes $value and the second $defaultValue, which reach
     * TitleSubtitleRow as its second and third arguments, after the modifier; the boolean goes
     * fourth.
     */
    public BooleanLambda(int i, Modifier modifier, String str, String str2, boolean z) {
        this.$value = str;
        this.$defaultValue = str2;
        this.$statusType = modifier;
        this.$style = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // TitleSubtitleRow takes the composer and then the flags last. The two
        // strings keep constructor order.
        TitleSubtitleRowKt.TitleSubtitleRow(this.$statusType, this.$value, this.$defaultValue, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
