/*
 * Holds the arguments of one CheckboxKt.Card call so Compose can replay it. Each invoke receives a
 * Composer and calls Card again with the two captured modifiers, the elevation, the enabled flag
 * and four longs. It also passes one flag word with the forced bit set.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FloatStyleUpdateAction implements Function2 {
    public final Modifier modifier;
    public final Modifier trailingModifier;
    public final float elevation;
    public final boolean enabled;
    /**
     * rawA to rawD are passed in this order as Card's fifth to eighth arguments, and the order
     * must match Card's parameters.
     */
    public final long rawA;
    public final long rawB;
    public final long rawC;
    public final long rawD;
    public final int changedFlags;

    public FloatStyleUpdateAction(Modifier modifier, Modifier trailingModifier, float elevation, boolean enabled, long rawA, long rawB, long rawC, long rawD, int changedFlags) {
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.rawA = rawA;
        this.rawB = rawB;
        this.rawC = rawC;
        this.rawD = rawD;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so Card re-runs; the changed
        // argument's own value is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckboxKt.Card(this.modifier, this.trailingModifier, this.elevation, this.enabled, this.rawA, this.rawB, this.rawC, this.rawD, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
