/*
 * Captures the arguments of a SideActionBar.SideActionButton call, including separate changed and
 * default flag words, and repeats the call with the supplied Composer when invoked.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentLambda implements Function2 {
    public final boolean $enabled;
    public final float $elevation;
    public final String $label;
    public final Function0 $onClick;
    public final int $maxLines;
    public final int $$changed;
    public final int $$default;

    public TextContentLambda(String str, int i, Function0 function0, boolean z, float f, int i2, int i3) {
        this.$label = str;
        this.$maxLines = i;
        this.$onClick = function0;
        this.$enabled = z;
        this.$elevation = f;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.$label;
        int i = this.$maxLines;
        Function0<Unit> function0 = this.$onClick;
        boolean z = this.$enabled;
        float f = this.$elevation;
        int i2 = this.$$default;
        // The changed flags get their low bit set before updateChangedFlags, so 8 becomes 9. The
        // default word goes through untouched as the final argument.
        SideActionBar.SideActionButton(str, i, function0, z, f, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), i2);
        return Unit.INSTANCE;
    }
}
