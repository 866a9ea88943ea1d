/*
 * Function2 that, given a Composer, calls TitleText.showTitle with a captured string and modifier,
 * then returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringLambda implements Function2 {
    public final Modifier $text;
    public final String $url;

    public StringLambda(String url, Modifier modifier, int i) {
        this.$url = url;
        this.$text = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The string comes first and the modifier second, then the composer and changed flags from
        // updateChangedFlags(1) with bit 0 set.
        TitleText.showTitle(this.$url, this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
