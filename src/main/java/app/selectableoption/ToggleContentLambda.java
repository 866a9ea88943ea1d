/*
 * Recomposition entry that redraws SelectableOptionGroup from the title, subtitle, enabled flag,
 * click callback and modifier captured at construction. Compose calls invoke with a composer and a
 * changed int. The composer is cast and passed straight through, and the result is always Unit.
 */
package app.selectableoption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContentLambda implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    public ToggleContentLambda(String title, String subtitle, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags always come from RecomposeScopeImplKt.updateChangedFlags(1). The Composer's own int is unboxed and ignored, and a
        // non-Number there throws ClassCastException.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the order the constructor receives them: title, subtitle, enabled,
        // onClick, modifier, then the composer and the flags.
        SelectableOptionGroupKt.SelectableOptionGroup(this.$title, this.$subtitle, this.$enabled, this.$onClick, this.$modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
