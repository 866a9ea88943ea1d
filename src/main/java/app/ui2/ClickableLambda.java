/*
 * Repeats FloatingButtonKt.FloatingButton when invoked with a Composer. It passes the stored
 * container and content colors, click handler, modifier, enabled flag and content lambda. The
 * single changed mask is adjusted on each invoke rather than once in the constructor, so every
 * call starts from the same stored value.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableLambda implements Function2 {
    /**
     * Container and content colors are packed long values, passed unchanged.
     */
    public final long containerColor;
    public final Modifier modifier;
    public final Function0 onClick;
    public final long contentColor;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final boolean enabled;
    public final int changed;

    public ClickableLambda(long containerColor, long contentColor, Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing 1 leaves an odd mask as it is and raises an even one by one. For example, 3 stays
        // 3 and 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FloatingButtonKt.FloatingButton(this.containerColor, this.contentColor, this.onClick, this.modifier, this.enabled, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
