/*
 * Calls DotRowLayout.DotRow with two captured ints, a float, a modifier and flags each time it is
 * invoked with a Composer.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacerLayoutLambda implements Function2 {
    public final int width;
    public final int height;
    public final float weight;
    public final Modifier modifier;
    public final int changedFlags;

    public SpacerLayoutLambda(int width, int height, float weight, Modifier modifier, int changedFlags) {
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags, and the second invoke
        // argument is ignored. For example, captured flags 6 become 7.
        DotRowLayout.DotRow(width, height, weight, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
