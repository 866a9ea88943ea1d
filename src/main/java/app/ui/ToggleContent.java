/*
 * Captures a modifier, a float, a boolean and composable content for a ContentBox.Box call, and
 * repeats that call with a supplied Composer and recomputed flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToggleContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Flags here come from the captured change flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in field order except flags, which arrives already adjusted; for stored
        // flags 2, the Box call receives updateChangedFlags(3).
        ContentBox.Box(this.modifier, this.floatValue, this.enabled, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The values stay unchanged for the life of the instance.
     */
    public ToggleContent(Modifier modifier, float floatValue, boolean enabled, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.floatValue = floatValue;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    public final int flags;

    public final Modifier modifier;

    public final float floatValue;

    public final boolean enabled;

    public final ComposableLambda content;
}
