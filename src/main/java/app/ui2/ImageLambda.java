/*
 * Stores the arguments of TextComponents.InsetAwareContainer and repeats that call when invoked
 * with a Composer. The arguments are the modifier, scaffold state, inset state, elevation, enabled
 * flag, label, leading and trailing slots and content, plus the changed and defaults masks. The
 * int passed with the composer is unboxed and not used.
 */
package app.ui2;

import androidx.compose.material.ScaffoldState;
import androidx.compose.ui.Modifier;

import app.insets.InsetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageLambda implements Function2 {
    public final String label;
    /**
     * Two-argument function passed as the leading slot.
     */
    public final Function2 leading;
    public final InsetState insetState;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changed;
    public final boolean enabled;
    /**
     * Three-argument function passed as the trailing slot.
     */
    public final Function3 trailing;
    public final Modifier modifier;
    /**
     * Holds a ScaffoldState, passed to InsetAwareContainer as its second argument.
     */
    public final ScaffoldState padding;
    public final float elevation;
    public final int defaults;

    public ImageLambda(Modifier modifier, ScaffoldState padding, InsetState insetState, float elevation, boolean enabled, String label, Function2 leading, Function3 trailing, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.padding = padding;
        this.insetState = insetState;
        this.elevation = elevation;
        this.enabled = enabled;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets bit 1 set before updateChangedFlags, so 0 becomes 1. defaults goes through
        // untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextComponents.InsetAwareContainer(this.modifier, this.padding, this.insetState, this.elevation, this.enabled, this.label, this.leading, this.trailing, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
